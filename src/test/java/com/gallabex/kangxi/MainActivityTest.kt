/*
 * Checks the tab wiring and the bottom bar's visibility. The first test expects four tabs, with
 * home selected at start and each tab id leading to its fragment. The second expects a radical
 * page and the settings page to hide the bar, and back or close to show it again.
 */
package com.gallabex.kangxi

import com.gallabex.kangxi.page1.HomeFragment
import com.gallabex.kangxi.page2.DashboardFragment
import com.gallabex.kangxi.page3.NotificationsFragment
import com.gallabex.muban.page1.SearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeTabAndEachTabOpensItsFragment() {
        val activity = launch()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The four items are home, search, dashboard and notifications, the ids clicked below.
        assertEquals(4, navView.menu.size())
        assertEquals(R.id.navigation_home, navView.selectedItemId)
        assertTrue(activity.currentFragment is HomeFragment)

        activity.click(R.id.navigation_search)
        assertTrue(activity.currentFragment is SearchFragment)
        activity.click(R.id.navigation_dashboard)
        assertTrue(activity.currentFragment is DashboardFragment)
        activity.click(R.id.navigation_notifications)
        assertTrue(activity.currentFragment is NotificationsFragment)
        activity.click(R.id.navigation_home)
        assertTrue(activity.currentFragment is HomeFragment)
    }

    @Test
    fun subPagesHideTheBottomNavigationAndTabsShowItAgain() {
        val activity = launch()
        assertTrue(activity.isShowing())

        activity.clickText("人部（亻）")
        assertFalse(activity.isShowing())
        // Back from the radical page returns to home, and idle lets the pop finish before the bar
        // is checked.
        activity.onBackPressed()
        idle()
        assertTrue(activity.isShowing())

        activity.click(R.id.navigation_notifications)
        activity.click(R.id.button_setting)
        assertFalse(activity.isShowing())
        // Leaving settings by its close button, not by back, must also show the bar again.
        activity.click(R.id.third_close_button2)
        assertTrue(activity.isShowing())
    }
}
