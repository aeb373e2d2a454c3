/*
 * Hosts the app's screens: the bottom bar is bound to the NavController of the nav_host_fragment
 * container, so a tab tap navigates to the destination with the item's id, and back navigation
 * reselects the matching tab. The bar's visibility is the only state that the three public methods
 * share.
 */
package com.gallabex.kangxi

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialogx.DialogX

class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate. Calling hide, show or isShowing before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogX is initialised before any layout is set, so every screen can show its dialogs.
        DialogX.init(this)
        setContentView(R.layout.activity_main)
        navView = findViewById(R.id.nav_view)
        // If the layout has no NavHostFragment under this id, the cast throws and the activity
        // fails to start.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navView.setupWithNavController(navHostFragment.navController)
    }

    fun hideBottomNavigationView() {
        navView.visibility = View.GONE
    }

    fun showBottomNavigationView() {
        navView.visibility = View.VISIBLE
    }

    fun isShowing(): Boolean {
        return navView.visibility == View.VISIBLE
    }
}
