/*
 * Checks that updateMatchingItemsIfNeeded ignores null, filters kangxiItems by radical on its
 * first non-null text, and keeps that result on later calls.
 */
package com.gallabex.muban.page1

import org.junit.Assert.assertEquals
import org.junit.Test

class KangxiViewModelTest {

    @Test
    fun filtersByBushouOnceAndOnlyForANonNullText() {
        val viewModel = KangxiViewModel()
        viewModel.kangxiItems = listOf(KangxiItem("人", "人"), KangxiItem("仁", "人"), KangxiItem("一", "一"))

        viewModel.updateMatchingItemsIfNeeded(null)
        assertEquals(emptyList<String>(), viewModel.matchingItems)
        viewModel.updateMatchingItemsIfNeeded("人")
        assertEquals(listOf("人", "仁"), viewModel.matchingItems)
        viewModel.updateMatchingItemsIfNeeded("一")
        // "一" would match the third item, so the unchanged list shows that the second call did
        // nothing.
        assertEquals(listOf("人", "仁"), viewModel.matchingItems)
    }
}
