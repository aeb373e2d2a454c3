/*
 * Shows one character, at a large size, in the shared fragment_text layout.
 */
package com.gallabex.muban.page1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallabex.kangxi.R

/**
 * Shows the character passed under "textForWeb" by KangxiFragment and SearchFragment.
 */
class WenziFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_text, container, false)
        val textView = view.findViewById<TextView>(R.id.textView)
        // A float passed to textSize is read in scaled sp units, so this is 96 sp.
        textView.textSize = 96f
        // With no arguments or no "textForWeb" key, the text is null, which TextView shows as
        // empty.
        textView.text = arguments?.getString("textForWeb")
        return view
    }
}
