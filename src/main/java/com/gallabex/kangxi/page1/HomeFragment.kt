/*
 * Builds the home screen, which lists dictionary radicals grouped under volume headers and shows a
 * banner ad only to users not marked as paid. onCreateView reads a stored paid flag and starts a
 * background request to a pay-status service that may update that flag. It then flattens three
 * parallel lists into headers and items for RadicalAdapter and attaches the banner. Taps on items
 * come back through onItemClicked, which navigates to a detail destination with the tapped text.
 * The binding and the banner exist from onCreateView until onDestroyView.
 */
package com.gallabex.kangxi.page1

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gallabex.kangxi.MainActivity
import com.gallabex.kangxi.R
import com.gallabex.kangxi.SharePayed
import com.gallabex.kangxi.databinding.FragmentHomeBinding
import com.gallabex.muban.page1.RadicalAdapter
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Takes both listener roles, so the radical adapter reports taps here and the banner SDK reports
 * ad events here.
 */
class HomeFragment : Fragment() , RadicalAdapter.ItemClickListener , UnifiedBannerADListener{

    private var _binding: FragmentHomeBinding? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var homeViewModel: HomeViewModel
    private var bannerView: UnifiedBannerView? = null
    private var adapter: RadicalAdapter?= null
    /**
     * Written on the main thread from storage and again from the IO coroutine in onCreateView;
     * while it is false, the banner ad is loaded.
     */
    var payed = false
    /**
     * Each inner list holds the radicals shown under the header at the same index in lefts and
     * bihuas. All three lists must keep the same length (36 each), because onCreateView uses the
     * index from lefts to read rights and bihuas.
     */
    val rights :List<List<String>>  = listOf(listOf("一部", "丨部", "丶部", "丿部", "乙部", "亅部", "二部", "亠部"), listOf("人部（亻）"), listOf("儿部", "入部", "八部", "冂部", "冖部", "冫部", "几部", "凵部", "刀部（刂）", "力部", "勹部", "匕部", "匚部", "匸部", "十部", "卜部", "卩部", "厂部", "厶部", "又部"), listOf("口部", "囗部"), listOf("土部", "士部", "夂部"), listOf("夊部", "夕部", "大部", "女部"), listOf("子部", "宀部", "寸部", "小部", "\u5c22\u90e8\uff08\u5140\u5c23\ud846\udfc2\uff09", "尸部", "屮部"), listOf("山部", "巛部", "工部", "己部", "巾部"), listOf("干部", "幺部", "广部", "廴部", "廾部", "弋部", "弓部", "彐部（彑）", "彡部", "彳部"), listOf("心部（小）"), listOf("戈部", "戶部", "手部（扌）"), listOf("支部", "攴部（攵）", "文部", "斗部", "斤部", "方部", "无部"), listOf("日部", "曰部", "月部"), listOf("木部"), listOf("欠部", "止部", "歹部（歺）", "殳部", "毋部", "比部", "毛部", "氏部", "气部"), listOf("水部（氵）"), listOf("火部（灬）", "爪部", "父部", "爻部", "爿部", "片部", "牙部"), listOf("牛部", "犬部（犭）"), listOf("玄部", "玉部（王）", "瓜部", "瓦部", "甘部", "生部", "用部", "田部", "疋部"), listOf("疒部", "癶部", "白部", "皮部", "皿部", "目部（罒）", "矛部", "矢部"), listOf("石部", "示部", "禸部", "禾部", "穴部", "立部"), listOf("竹部", "米部"), listOf("糸部", "缶部", "\u7f51\u90e8\uff08\ud858\ude6b\uff09", "羊部", "羽部", "老部", "而部", "耒部", "耳部", "聿部"), listOf("肉部（月）", "臣部", "自部", "至部", "臼部", "舌部", "舛部", "舟部", "艮部", "色部"), listOf("艸部（艹）"), listOf("虍部", "虫部"), listOf("血部", "行部", "衣部", "襾部"), listOf("見部", "角部", "言部"), listOf("谷部", "豆部", "豕部", "豸部", "貝部", "赤部", "走部", "足部", "身部"), listOf("車部", "辛部", "辰部", "辵部（辶）", "邑部（阝）", "酉部", "釆部", "里部"), listOf("金部", "長部", "門部"), listOf("阜部（阝）", "隶部", "隹部", "雨部", "\u9752\u90e8", "非部", "面部", "革部", "韋部", "韭部", "音部"), listOf("頁部", "風部", "飛部", "食部", "首部", "香部"), listOf("馬部", "骨部", "高部", "髟部", "鬥部", "鬯部", "鬲部", "鬼部"), listOf("魚部", "鳥部"), listOf("鹵部", "鹿部", "麥部", "麻部", "黃部", "黍部", "黑部", "黹部", "黽部", "鼎部", "鼓部", "鼠部", "鼻部", "齊部", "齒部", "龍部", "龜部", "龠部"))
    val lefts = listOf(
        "子集上", "子集中", "子集下",
        "丑集上", "丑集中", "丑集下",
        "寅集上", "寅集中", "寅集下",
        "卯集上", "卯集中", "卯集下",
        "辰集上", "辰集中", "辰集下",
        "巳集上", "巳集中", "巳集下",
        "午集上", "午集中", "午集下",
        "未集上", "未集中", "未集下",
        "申集上", "申集中", "申集下",
        "酉集上", "酉集中", "酉集下",
        "戌集上", "戌集中", "戌集下",
        "亥集上", "亥集中", "亥集下"
    )
    /**
     * Stroke-count label paired with each header; for example, index 0 pairs "子集上" with "1~2画".
     */
    val bihuas = listOf(
        "1~2画", "2画", "2画",
        "3画", "3画", "3画",
        "3画", "3画", "3画",
        "4画", "4画", "4画",
        "4画", "4画", "4画",
        "4画", "4画", "4画",
        "5画", "5画", "5画",
        "6画", "6画", "6画",
        "6画", "6画", "6画",
        "7画", "7画", "7画",
        "8画", "8~9画", "9画",
        "10画", "11画", "11~17画"
    )



    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val context: Context = requireContext()
        // Here any non-blank stored value counts as paid, while the coroutine below treats only
        // "1" as paid.
        val payedResult = SharePayed.getString("payed", context)
        if(payedResult.isNullOrBlank()){
            payed = false
        }else{
            payed =true
        }

        // Runs the network check off the main thread. The banner decision at the end of this
        // method does not wait for it, so it normally uses the flag read from storage above.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val client = OkHttpClient()
            val request = Request.Builder()
                    .url("http://pay-status.example/panduanzhifu/kangxi2.php?channel=huawei")
                    .build()

            // A non-2xx response, an I/O failure or a malformed JSON body ends in the catch blocks
            // and is dropped, so payed keeps its earlier value.
            try {
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")

                    val responseText = response.body()?.string()
                    Log.d("aaa",responseText.toString())
                    // 请求成功并获取到数据
                    if(JSONObject(responseText).getString("status") == "payed"){
                        // When the status is "payed", "1" is stored and then read back, so the
                        // field matches what was saved. For any other status the stored value is
                        // left untouched and only read back.
                        SharePayed.putString("payed","1",requireContext())
                        val payedResult = SharePayed.getString("payed", requireContext())
                        Log.d("aaa",payedResult.toString())
                        // Only the exact value "1" means paid; null, blank or any other text sets
                        // payed to false.
                        if(payedResult.isNullOrBlank()){
                            Log.d("aaa","没付费")
                            payed = false
                        }else if (payedResult == "1"){
                            Log.d("aaa","付费了")
                            payed = true
                        }else{
                            Log.d("aaa","没付费")
                            payed = false
                        }
                    }else{
                        val payedResult = SharePayed.getString("payed", requireContext())
                        Log.d("aaa",payedResult.toString())
                        if(payedResult.isNullOrBlank()){
                            Log.d("aaa","没付费")
                            payed = false
                        }else if (payedResult == "1"){
                            Log.d("aaa","付费了")
                            payed = true
                        }else{
                            Log.d("aaa","没付费")
                            payed = false
                        }
                    }
                }
            } catch (e: IOException) {
                // 请求失败
            } catch (e: JSONException) {
                // JSON解析失败
            }
        }

        homeViewModel.text.observe(viewLifecycleOwner) {

        }
        recyclerView = root.findViewById(R.id.recyclerView)
        // Produces one flat list in which each header is followed by its radicals; for example,
        // index 0 gives Header("子集上", "1~2画") followed by the eight items of the first group.
        val combinedList = ArrayList<ListItem>()
        lefts.forEachIndexed { index, header ->
            combinedList.add(ListItem.Header(header,bihuas[index]))
            rights[index].forEach { subItem ->
                combinedList.add(ListItem.Item(subItem))
            }
        }
        // The fragment itself is passed as the click listener, so taps arrive at onItemClicked.
        var adapter =  RadicalAdapter(combinedList, this)
        // Set up RecyclerView
        recyclerView.adapter = adapter

        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // This flexbox manager replaces the grid manager set just above. Items therefore flow in
        // rows from the start edge and wrap, instead of sitting in a fixed four-column grid.
        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        recyclerView.layoutManager = flexboxLayoutManager
        // The fragment is the banner's listener and receives the callbacks defined below.
        bannerView = UnifiedBannerView(
            activity, "YOUR_BANNER_POS_ID",
            this
        )
        val adViewLayout: FrameLayout = root.findViewById(R.id.adContainer3)
        adViewLayout.addView(bannerView)
        // The banner view is always added to the container, but an ad is requested only when the
        // user is not marked as paid.
        if(!payed){

            bannerView?.loadAD()
        }
        return root
    }

    /**
     * Sends the tapped radical text under the key "canshu" to the kangxiFragment destination.
     */
    override fun onItemClicked(text: String) {
        val bundle = Bundle().apply {
            putString("canshu", text) // 使用put方法将数据添加到Bundle中，第一个参数是key，第二个参数是value
        }
        findNavController().navigate(R.id.kangxiFragment, bundle)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed before the binding is cleared, because it sits inside the
        // binding's ad container.
        bannerView?.destroy()
        _binding = null
    }
    override fun onStart() {
        // The bottom navigation is hidden on every start and shown again only when the activity's
        // isShowing() returns false.
        super.onStart()
        (activity as MainActivity).hideBottomNavigationView()
        if(!(activity as MainActivity).isShowing()){
            (activity as MainActivity).showBottomNavigationView()
        }
    }
    override fun onADLeftApplication() {
        Log.i("ContentValues", "onADLeftApplication")
    }

    /**
     * Only writes a log entry; unlike the surrounding callbacks, neither this method nor
     * onADCloseOverlay is marked override.
     */
    fun onADOpenOverlay() {
        Log.i("ContentValues", "onADOpenOverlay")
    }

    fun onADCloseOverlay() {
        Log.i("ContentValues", "onADCloseOverlay")
    }

    /**
     * The remaining banner callbacks have empty bodies, so ad receipt, load failure, click,
     * exposure and close cause no reaction.
     */
    override fun onADReceive() {
    }

    override fun onNoAD(adError: AdError?) {
    }

    override fun onADClicked() {
    }

    override fun onADExposure() {
    }

    override fun onADClosed() {
    }
}
