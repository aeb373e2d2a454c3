/*
 * Opens the home tab, a radical page, the search tab and the books tab in turn. For each, it
 * checks that a banner view was placed as the first child of that screen's own ad container.
 */
package com.gallabex.kangxi

import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    @Test
    fun homeSearchCharactersAndBooksEachAddABanner() {
        val activity = launch()
        // Only the child's type is checked, since the stub banner is GONE and reports no ad, so it
        // never shows anything.
        fun hasBanner(container: Int) = activity.findViewById<FrameLayout>(container).getChildAt(0) is UnifiedBannerView
        assertTrue(hasBanner(R.id.adContainer3))
        activity.clickText("人部（亻）")
        assertTrue(hasBanner(R.id.adContainer31))
        activity.click(R.id.navigation_search)
        assertTrue(hasBanner(R.id.adContainer33))
        activity.click(R.id.navigation_notifications)
        assertTrue(hasBanner(R.id.adContainer34))
    }
}
