/*
 * Settings screen with three cards that each open the same yinsiFragment destination. Each card
 * tells that destination which page to show through its "canshu" argument. A close button behaves
 * like Back. In onStart it hides the host's bottom navigation, the reverse of DashboardFragment,
 * so the bar is gone while this screen is visible.
 */
package com.gallabex.kangxi.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gallabex.kangxi.MainActivity
import com.gallabex.kangxi.R

class SettingFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var yinsiCardView: CardView
    private lateinit var xieyiCardView: CardView
    private lateinit var fankuiCardView: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        yinsiCardView = view.findViewById(R.id.yinsi_card)
        xieyiCardView = view.findViewById(R.id.xieyi_card)
        fankuiCardView = view.findViewById(R.id.fankui_card)

        // Each card sends a different canshu value (yinsi, xieyi or fankui) under the same key,
        // and the target destination must read that key to choose its content.
        yinsiCardView.setOnClickListener {
            val data = Bundle()
            data.putString("canshu", "yinsi")
            Log.d("mmm", "yinsi")
            findNavController().navigate(
                R.id.yinsiFragment,
                data
            )
        }
        xieyiCardView.setOnClickListener {
            val data = Bundle()
            data.putString("canshu", "xieyi")
            findNavController().navigate(
                R.id.yinsiFragment,
                data
            )
        }
        fankuiCardView.setOnClickListener {
            val data = Bundle()
            data.putString("canshu", "fankui")
            findNavController().navigate(
                R.id.yinsiFragment,
                data
            )
        }
        val closebutton = view.findViewById<Button>(R.id.third_close_button2)
        closebutton.setOnClickListener {
            // Hands the tap to the activity's back handling, so closing works the same way as the
            // system Back button.
            requireActivity().onBackPressed()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")
        (activity as MainActivity).hideBottomNavigationView()
    }
}
