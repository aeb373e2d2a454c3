/*
 * Every action here ends with idle, which runs the main looper's pending tasks, so navigation and
 * fragment transactions are done before the next assertion. currentFragment reads the NavHost's
 * primary navigation fragment, which is the destination shown.
 */
package com.gallabex.kangxi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Starts the app as its launcher does and works its screens as a user would, for the tests.

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/**
 * The !! throws if no destination is shown yet.
 */
val MainActivity.currentFragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

private fun textViews(view: View): List<TextView> = when {
    // Views that are not VISIBLE are skipped along with everything they contain, so a GONE banner
    // or a hidden bar adds no text.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts shown on the current screen (or in the given view), in the order they are laid out. */
fun MainActivity.texts(root: View = currentFragment.requireView()) = textViews(root).map { it.text.toString() }

fun MainActivity.clickText(text: String) {
    // Searches the whole window and clicks the first exact match. If nothing matches, first throws
    // NoSuchElementException.
    textViews(window.decorView).first { it.text.toString() == text }.performClick()
    idle()
}

fun MainActivity.search(text: String) {
    click(R.id.navigation_search)
    findViewById<EditText>(R.id.searchEditText).setText(text)
    click(R.id.searchButton)
}
