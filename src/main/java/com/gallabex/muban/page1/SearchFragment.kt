/*
 * Shows a search box that, when the button is pressed with a non-empty query, opens wenziFragment
 * for paid users or payFragment for everyone else. It also shows a banner ad to unpaid users. Paid
 * status is read from SharePayed once each time the view is created and kept in payed, which both
 * the click handler and the ad loading check. The fragment acts as its own banner listener, and
 * its ad callbacks only log or do nothing.
 */
package com.gallabex.muban.page1

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.gallabex.kangxi.MainActivity
import com.gallabex.kangxi.R
import com.gallabex.kangxi.SharePayed
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

class SearchFragment : Fragment() , UnifiedBannerADListener{
    private var bannerView: UnifiedBannerView? = null

    var payed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_search, container, false)
        val searchEditText = rootView.findViewById<EditText>(R.id.searchEditText)
        val searchButton = rootView.findViewById<Button>(R.id.searchButton)
        val payedStr = SharePayed.getString("payed", requireContext())
        Log.d("aaa",payedStr.toString())
        // Any non-blank stored value counts as paid; a null, empty or whitespace-only value counts
        // as unpaid.
        if (payedStr.isNullOrBlank()){
            payed = false
            Log.d("aaa","没付费")
        }else{
            payed = true
            Log.d("aaa","付费了")
        }
        searchButton.setOnClickListener {
            val searchText = searchEditText.text.toString()

            if (searchText.isEmpty()) {
                // 输入框为空，提示用户输入单个汉字
                Toast.makeText(activity, "输入框为空，请先输入单个汉字", Toast.LENGTH_SHORT).show()
            } else {
                // 输入框非空，开始查询
                Log.d("SearchFragment", "开始查询: $searchText")
                if (!payed){
                    findNavController().navigate(R.id.payFragment)
                }else{
                    // The query is passed under the key textForWeb, so the destination has to read
                    // it with that same key.
                    val bundle = Bundle().apply {
                        putString("textForWeb", searchText)
                    }
                    findNavController().navigate(R.id.wenziFragment,bundle)
                }
            }
        }

        // 添加触摸事件监听器到rootView
        rootView.setOnTouchListener { _, _ ->
            // 在触摸事件发生时隐藏键盘
            hideKeyboard()
            // 返回false，事件继续传播
            false
        }
        // The banner view is always created and added to the container; the only thing skipped for
        // paid users is loadAD.
        bannerView = UnifiedBannerView(activity, "YOUR_BANNER_POS_ID", this)
        val adContainer = rootView.findViewById<FrameLayout>(R.id.adContainer33)
        adContainer.addView(bannerView)
        if (!payed){
            bannerView?.loadAD()
        }
        return rootView
    }

    /**
     * Hides the soft keyboard for the window that holds this fragment's view; the root view's
     * touch listener calls it.
     */
    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner along with the view, because onCreateView makes a new one each time.
        bannerView?.destroy()
    }

    override fun onStart() {
        super.onStart()
        (activity as MainActivity).hideBottomNavigationView()
        // The bottom navigation is hidden first and shown again only when MainActivity's isShowing
        // returns false.
        if (!(activity as MainActivity).isShowing()) {
            (activity as MainActivity).showBottomNavigationView()
        }
    }

    override fun onADLeftApplication() {
        Log.i(ContentValues.TAG,"onADLeftApplication")
    }
    fun onADOpenOverlay() {
        Log.i(ContentValues.TAG,"onADOpenOverlay")
    }
    fun onADCloseOverlay() {
        Log.i(ContentValues.TAG,"onADCloseOverlay")
    }

    /**
     * Receive, no-ad, exposure, click and close events are accepted and do nothing.
     */
    override fun onADReceive() {
    }

    override fun onNoAD(adError: AdError?) {
    }

    override fun onADExposure() {
    }

    override fun onADClicked() {
    }

    override fun onADClosed() {
    }
}
