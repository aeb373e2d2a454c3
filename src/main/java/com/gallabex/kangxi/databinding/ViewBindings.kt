/*
 * Each of the three binding classes inflates one tab layout and holds only its root view. Unlike
 * generated bindings, they expose no child views, so any child must be found on root with
 * findViewById.
 */
package com.gallabex.kangxi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallabex.kangxi.R

// Written by hand in place of the view-binding classes that Android's Gradle plugin generates.

class FragmentHomeBinding(val root: View) {
    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent rather than the inflated layout,
         * so root would be the parent. Pass false from onCreateView and let the fragment attach
         * the returned view.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}

class FragmentDashboardBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDashboardBinding(inflater.inflate(R.layout.fragment_dashboard, parent, attachToParent))
    }
}

class FragmentNotificationsBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentNotificationsBinding(inflater.inflate(R.layout.fragment_notifications, parent, attachToParent))
    }
}
