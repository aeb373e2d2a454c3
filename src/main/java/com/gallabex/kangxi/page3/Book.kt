/*
 * Holds a book's display title together with the filesystem path of its copy.
 */
package com.gallabex.kangxi.page3

data class Book(val title: String, val path: String)
