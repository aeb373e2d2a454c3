/*
 * Fills the shared fragment_text layout with the pay text. The download button and search open
 * this screen when no paid value is stored, as DownloadTest and SearchTest show.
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
 * Says what paying unlocks. There is no billing here, so it sets nothing and a run stays unpaid.
 */
class PayFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_text, container, false)
        view.findViewById<TextView>(R.id.textView).setText(R.string.pay_text)
        return view
    }
}
