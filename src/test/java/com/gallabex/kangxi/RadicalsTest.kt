/*
 * Checks the home list and the radical page. The home list mixes volume and stroke headers among
 * the radicals in a flexbox layout. Tapping a radical opens a four-column grid of its characters,
 * and tapping a character opens its own page.
 */
package com.gallabex.kangxi

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallabex.muban.page1.KangxiFragment
import com.gallabex.muban.page1.WenziFragment
import com.google.android.flexbox.FlexboxLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadicalsTest {

    @Test
    fun homeListsTheVolumesWithTheirStrokesAndRadicals() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.layoutManager is FlexboxLayoutManager)
        // There are 214 radical rows plus 36 header rows. The first four texts are a volume
        // header, a stroke header and then two radicals.
        assertEquals(36 + 214, list.adapter!!.itemCount)
        assertEquals(listOf("子集上", "1~2画", "一部", "丨部"), activity.texts().take(4))
        // A header fills its whole row, so the radicals after it start a new one.
        assertEquals(list.width, list.getChildAt(0).width)

        // Scrolls to the last item so its row gets bound. Without the scroll and idle, the end of
        // the list is not laid out and its texts would be missing.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        assertTrue(activity.texts().containsAll(listOf("亥集下", "11~17画", "龠部")))
    }

    @Test
    fun radicalOpensAGridOfItsCharactersAndACharacterOpensItsPage() {
        val activity = launch()
        activity.clickText("人部（亻）")
        val fragment = activity.currentFragment
        assertTrue(fragment is KangxiFragment)
        val grid = activity.findViewById<RecyclerView>(R.id.yourRecyclerView)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("人仁今介以他代們".map { it.toString() }, activity.texts())

        activity.clickText("仁")
        assertTrue(activity.currentFragment is WenziFragment)
        assertEquals(listOf("仁"), activity.texts())
    }
}
