/*
 * Drives the dashboard's download button in both paid states. With "payed" stored, a dialog shows
 * a link line and a copy button. Without it, the pay screen opens instead.
 */
package com.gallabex.kangxi

import android.content.ClipboardManager
import android.content.Context
import com.gallabex.kangxi.page2.PayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @Test
    fun paidDownloadShowsTheLinkAndCopiesIt() {
        SharePayed.putString("payed", "1", RuntimeEnvironment.getApplication())
        val activity = launch()
        activity.click(R.id.navigation_dashboard)
        activity.click(R.id.button_download)
        // Texts are read from the window's decor view rather than from the current fragment's
        // view, which is where the dialog's texts are found.
        val dialog = activity.texts(activity.window.decorView)
        assertTrue(dialog.contains("下载地址"))
        assertTrue(dialog.any { it.startsWith("链接：https://") })
        activity.clickText("一键复制")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the whole link line, with its label, starting the same way as the
        // line the dialog shows.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("链接：https://"))
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unpaidDownloadOpensThePayScreen() {
        val activity = launch()
        activity.click(R.id.navigation_dashboard)
        activity.click(R.id.button_download)
        assertTrue(activity.currentFragment is PayFragment)
    }
}
