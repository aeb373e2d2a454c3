// Stand-in for the banner-ad SDK, which no registry serves: the error that onNoAD carries.
package com.qq.e.comm.util

class AdError
