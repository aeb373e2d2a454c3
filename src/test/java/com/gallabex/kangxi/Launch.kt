package com.gallabex.kangxi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Starts the app as its launcher does and works its screens as a user would, for the tests.

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

private val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

val MainActivity.currentFragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** The texts of the current screen (or of the given view), in the order they are laid out. */
fun MainActivity.texts(root: View = currentFragment.requireView()): List<String> {
    fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
    return collect(root)
}

fun MainActivity.clickText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target = find(window.decorView)!!
    // A list row takes the tap on its item view, the child of the RecyclerView.
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
    idle()
}
