/*
 * Covers the search tab: a paid search opens the character page, an unpaid one opens the pay
 * screen, an empty field gives a toast without moving, and a touch on the page closes the soft
 * keyboard. Robolectric starts each test with fresh preferences, so a run is unpaid unless a test
 * writes "payed" first.
 */
package com.gallabex.kangxi

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gallabex.kangxi.page2.PayFragment
import com.gallabex.muban.page1.SearchFragment
import com.gallabex.muban.page1.WenziFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun paidSearchOpensTheCharacterPage() {
        SharePayed.putString("payed", "1", RuntimeEnvironment.getApplication())
        val activity = launch().apply { search("龍") }
        assertTrue(activity.currentFragment is WenziFragment)
        assertEquals(listOf("龍"), activity.texts())
    }

    @Test
    fun unpaidSearchOpensThePayScreen() {
        val activity = launch().apply { search("龍") }
        assertTrue(activity.currentFragment is PayFragment)
        assertEquals(listOf(activity.getString(R.string.pay_text)), activity.texts())
    }

    @Test
    fun emptySearchToastsAndStays() {
        val activity = launch().apply { search("") }
        assertEquals("输入框为空，请先输入单个汉字", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.currentFragment is SearchFragment)
    }

    @Test
    fun touchOnTheScreenHidesTheKeyboard() {
        // search("") only brings up the search tab with its field. The toast it raises is not
        // checked here.
        val activity = launch().apply { search("") }
        val field = activity.findViewById<EditText>(R.id.searchEditText)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first so the touch has something to hide.
        imm.showSoftInput(field, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        val now = SystemClock.uptimeMillis()
        // A single down event at (1, 1) inside the fragment's root view, with meta state 0, is
        // enough; no up event is sent.
        activity.currentFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
