/*
 * Checks the books tab and its settings page. The first test expects exactly two files under
 * assets/books, their names on screen and a byte-for-byte copy of each in filesDir. The second
 * opens each settings card in turn.
 */
package com.gallabex.kangxi

import com.gallabex.kangxi.page2.SettingFragment
import com.gallabex.kangxi.page2.YinsiFragment
import com.gallabex.kangxi.page3.NotificationsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BooksAndSettingsTest {

    @Test
    fun notificationsTabListsEveryBookAndCopiesIt() {
        val activity = launch()
        activity.click(R.id.navigation_notifications)
        val books = activity.assets.list("books")!!.toList()
        assertEquals(2, books.size)
        assertTrue(activity.texts().containsAll(books))
        for (book in books) {
            // Comparing lists gives content equality, whereas arrays would be compared by
            // identity.
            assertEquals(activity.assets.open("books/$book").readBytes().toList(), File(activity.filesDir, book).readBytes().toList())
        }
    }

    @Test
    fun eachSettingsCardShowsItsTextAndCloseGoesBack() {
        val activity = launch()
        activity.click(R.id.navigation_notifications)
        activity.click(R.id.button_setting)
        assertTrue(activity.currentFragment is SettingFragment)

        val cards = mapOf(R.id.yinsi_card to R.string.yinsi_text, R.id.xieyi_card to R.string.xieyi_text, R.id.fankui_card to R.string.fankui_text)
        for ((card, text) in cards) {
            activity.click(card)
            assertTrue(activity.currentFragment is YinsiFragment)
            assertEquals(listOf(activity.getString(text)), activity.texts())
            // Presses back, then idles, so the pop finishes and SettingFragment's cards exist for
            // the next click.
            activity.onBackPressed()
            idle()
        }
        // third_close_button2 closes settings and must land on the books tab.
        activity.click(R.id.third_close_button2)
        assertTrue(activity.currentFragment is NotificationsFragment)
    }
}
