/*
 * Holds the Kangxi entries and, on the first call given a radical string, filters them by bushou
 * into a list of their fanti values. Once that filtering has run, later calls do nothing until
 * shouldUpdateMatchingItems is set to true again.
 */
package com.gallabex.muban.page1

import androidx.lifecycle.ViewModel

class KangxiViewModel:ViewModel() {
    var kangxiItems = listOf<KangxiItem>()
    var matchingItems = mutableListOf<String>()
    var shouldUpdateMatchingItems = true
    fun updateMatchingItemsIfNeeded(textFromPreviousFragment: String?) {
        if (shouldUpdateMatchingItems) {
            // 在这里执行更新 matchingItems 的逻辑
            if (textFromPreviousFragment != null) {
                matchingItems = kangxiItems
                    .filter { it.bushou == textFromPreviousFragment }
                    .map { it.fanti }
                    .toMutableList()
            }
            // 在更新完成后将 shouldUpdateMatchingItems 设置为 false，确保只执行一次更新操作
            shouldUpdateMatchingItems = textFromPreviousFragment == null
        }
    }
}
