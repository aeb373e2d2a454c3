/*
 * One JSON entry; Gson fills fanti and bushou from keys with the same names.
 */
package com.gallabex.muban.page1

data class KangxiItem(val fanti: String, val bushou: String)
