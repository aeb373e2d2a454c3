/*
 * Stores "yes" rather than "1", so a value other than "1" must also count as paid. Search then
 * opens the character page, and a second launch still skips the pay screen on download, because
 * the value lives in SharedPreferences.
 */
package com.gallabex.kangxi

import com.gallabex.kangxi.page2.PayFragment
import com.gallabex.muban.page1.WenziFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaidStateTest {

    @Test
    fun anyNonBlankValueIsPaidOnEveryScreenAndAfterARestart() {
        SharePayed.putString("payed", "yes", RuntimeEnvironment.getApplication())
        val activity = launch()
        activity.search("人")
        assertTrue(activity.currentFragment is WenziFragment)

        // finish ends the first activity, and the restart reads the same preferences file.
        activity.finish()
        val restarted = launch()
        restarted.click(R.id.navigation_dashboard)
        restarted.click(R.id.button_download)
        assertFalse(restarted.currentFragment is PayFragment)
    }
}
