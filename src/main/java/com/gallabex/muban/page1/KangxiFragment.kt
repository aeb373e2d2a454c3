/*
 * Shows a four-column grid and a banner ad. The grid holds the fanti values of entries in
 * assets/json/kangxi.json whose bushou equals the first character of the "canshu" argument. All
 * setup runs in onViewCreated, after onCreateView inflates the layout. Tapping a cell navigates to
 * wenziFragment with the cell's text, and onStart hides the activity's bottom navigation bar.
 */
package com.gallabex.muban.page1

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gallabex.kangxi.MainActivity
import com.gallabex.kangxi.R
import com.gallabex.kangxi.SharePayed
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import java.io.IOException

class KangxiFragment : Fragment(), YourAdapter.OnCellClickListener, UnifiedBannerADListener {
    /**
     * Set in onViewCreated; it is true only when the stored "payed" value is non-blank.
     */
    var payed: Boolean = false
    private lateinit var bannerView: UnifiedBannerView  //广告
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kangxi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payedResult = SharePayed.getString("payed", requireContext())
        Log.d("aaa", payedResult.toString())
        //根据支付结果给中变量赋值
        if (payedResult.isNullOrBlank()) {
            Log.d("aaa", "没付费")
            payed = false
        } else {
            Log.d("aaa", "付费了")
            payed = true
        }
        // Keeps only the first character. With no arguments or no canshu key the value is null and
        // no item with a bushou matches. A present value must be non-empty, since substring(0, 1)
        // throws otherwise.
        val canshu = arguments?.getString("canshu")?.substring(0, 1)

        // Reads the whole JSON asset as text. It yields an empty string when there is no context
        // or reading throws IOException.
        fun KangxiFragment.loadKangxiData(): String {
            var jsonString = ""
            try {
                jsonString = context?.assets?.open("json/kangxi.json")?.bufferedReader()?.use { it.readText() } ?: ""
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return jsonString
        }

        // TypeToken keeps the KangxiItem element type at runtime for Gson, and the JSON array
        // order is kept. Example: given (fanti "A", bushou "x") and (fanti "B", bushou "y") with
        // canshu "x", the result is ["A"].
        fun parseKangxiData(fragment: KangxiFragment): List<String> {
            val jsonString = fragment.loadKangxiData()
            val listType = object : TypeToken<List<KangxiItem>>() {}.type
            val kangxiItems: List<KangxiItem> = Gson().fromJson(jsonString, listType)

            return kangxiItems.filter { it.bushou == canshu }.map { it.fanti }.toMutableList()
        }

        val matchingItems = parseKangxiData(this)

// 用于输出到日志
        Log.d("last_canshu", matchingItems.toString())

        val recyclerView = view.findViewById<RecyclerView>(R.id.yourRecyclerView)
        // The fragment is passed as the click listener, so taps arrive in onCellClick.
        recyclerView.adapter = YourAdapter(matchingItems,this)
        recyclerView.layoutManager = GridLayoutManager(context, 4)

        /////////////////---------------------------------广告实现部分

        val posId = "YOUR_BANNER_POS_ID"
        // The banner is built and attached for everyone; loadAD below runs only when the user has
        // not paid.
        bannerView = UnifiedBannerView(activity, posId, this)

// 将广告添加到布局中
        // view 中 id 为 adContainer31 的 FrameLayout
        val container = view.findViewById<FrameLayout>(R.id.adContainer31)
        container.addView(bannerView)


        // 如果用户已经付费，不显示广告
        if (!payed) {
            bannerView.loadAD()
        }

    }
    /**
     * Passes the tapped text under the key "textForWeb" and navigates by destination id.
     */
    override fun onCellClick(text: String, position: Int) {
        val bundle = Bundle()
        bundle.putString("textForWeb", text)
        findNavController().navigate(R.id.wenziFragment, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner created in onViewCreated.
        bannerView.destroy()
    }

    override fun onResume() {
        super.onResume()
        Log.d("last_canshu", "不空")

    }


    /**
     * Requires MainActivity as host; NotificationsFragment.onStart shows the bar again.
     */
    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")

        // 隐藏下标导航栏
        (activity as MainActivity).hideBottomNavigationView()

    }


    override fun onADReceive() {
    }

    override fun onADClicked() {
    }

    fun onADOpenOverlay() {
        Log.i(TAG, "onADOpenOverlay")
    }

    override fun onADExposure() {
    }

    override fun onADClosed() {
    }

    override fun onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication")

    }

    fun onADCloseOverlay() {
        Log.i(TAG, "onADCloseOverlay")
    }

    override fun onNoAD(adError: AdError?) {

    }

}
