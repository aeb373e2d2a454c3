/*
 * Stores strings in one private SharedPreferences file. A key that was never written reads back as
 * null.
 */
package com.gallabex.kangxi

import android.content.Context

/**
 * Keeps string values such as "payed" in SharedPreferences, so they last across screens and restarts.
 */
object SharePayed {
    private const val NAME = "share_payed"

    fun getString(key: String, context: Context): String? {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null)
    }

    fun putString(key: String, value: String, context: Context) {
        // apply updates memory at once and writes the file later, so a getString right after this
        // already sees the value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
