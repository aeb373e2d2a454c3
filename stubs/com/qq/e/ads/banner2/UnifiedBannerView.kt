// Stand-in for the banner-ad SDK, which no registry serves: a view that shows nothing. There is
// no ad server, so loadAD answers the listener with onNoAD;
// destroy lets go of the listener.
package com.qq.e.ads.banner2

import android.app.Activity
import android.view.View
import com.qq.e.comm.util.AdError

class UnifiedBannerView(activity: Activity?, posId: String, private var listener: UnifiedBannerADListener?) :
    View(activity) {

    init {
        visibility = GONE
    }

    fun loadAD() {
        listener?.onNoAD(AdError())
    }

    fun destroy() {
        listener = null
    }
}
