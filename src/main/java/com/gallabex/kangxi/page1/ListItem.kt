/*
 * Two row shapes for one list: headers with two strings, items with one.
 */
package com.gallabex.kangxi.page1

sealed class ListItem {
    data class Header(val left: String, val bihua: String) : ListItem()
    data class Item(val right: String) : ListItem()
}
