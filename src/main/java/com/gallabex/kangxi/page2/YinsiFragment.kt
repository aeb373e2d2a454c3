/*
 * Reuses the fragment_text layout and picks one of three strings from the "canshu" argument.
 */
package com.gallabex.kangxi.page2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallabex.kangxi.R

/**
 * Shows the privacy policy, the user agreement or the feedback text for "canshu" = yinsi, xieyi or
 * fankui, as SettingFragment's cards pass it.
 */
class YinsiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_text, container, false)
        // No arguments, a missing key or any other value all fall to the privacy text, so only the
        // exact strings "xieyi" and "fankui" choose something else.
        val text = when (arguments?.getString("canshu")) {
            "xieyi" -> R.string.xieyi_text
            "fankui" -> R.string.fankui_text
            else -> R.string.yinsi_text
        }
        view.findViewById<TextView>(R.id.textView).setText(text)
        return view
    }
}
