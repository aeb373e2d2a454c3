// Stand-in for the banner-ad SDK, which no registry serves: the callbacks the screens override.
package com.qq.e.ads.banner2

import com.qq.e.comm.util.AdError

interface UnifiedBannerADListener {
    fun onNoAD(adError: AdError?)
    fun onADReceive()
    fun onADExposure()
    fun onADClosed()
    fun onADClicked()
    fun onADLeftApplication()
}
