/*
 * Lists the books bundled under assets/books and shows a banner ad. onCreateView reads the paid
 * flag and builds the list through loadBooks. loadBooks copies each asset into the app's files
 * directory with copyBookToFilesDir and hands the list to BookAdapter. The banner view is always
 * attached but only loaded when the user has not paid, and it is destroyed with the view. onStart
 * calls showBottomNavigationView when MainActivity.isShowing() returns false.
 */
package com.gallabex.kangxi.page3

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallabex.kangxi.MainActivity
import com.gallabex.kangxi.R
import com.gallabex.kangxi.SharePayed
import com.gallabex.kangxi.databinding.FragmentNotificationsBinding
import com.gallabex.muban.page3.BookAdapter
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo

class NotificationsFragment : Fragment(), UnifiedBannerADListener {

    private lateinit var notificationsViewModel: NotificationsViewModel
    private var _binding: FragmentNotificationsBinding? = null
    private lateinit var bookList: List<Book>
    private lateinit var recyclerView: RecyclerView

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * True only when the stored "payed" value is non-blank; a null or blank value means not paid.
     * It is set in onCreateView before the banner decision reads it.
     */
    var payed: Boolean = false
    private lateinit var bannerView: UnifiedBannerView  //广告
    private lateinit var settingButton: Button

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        notificationsViewModel =
                ViewModelProvider(this).get(NotificationsViewModel::class.java)

        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        settingButton = root.findViewById(R.id.button_setting)
        settingButton.setOnClickListener {
            val navController = findNavController()
            navController.navigate(R.id.action_navigation_notifications_to_settingFragment) // 使用你定义的动作ID
        }
        val context = requireContext()
        val payedResult = SharePayed.getString("payed", context)
        Log.d("aaa", payedResult.toString())
        //根据支付结果给中变量赋值
        if (payedResult.isNullOrBlank()) {
            Log.d("aaa", "没付费")
            payed = false
        } else {
            Log.d("aaa", "付费了")
            payed = true
        }

        notificationsViewModel.text.observe(viewLifecycleOwner) {
        }

        notificationsViewModel.text.observe(viewLifecycleOwner) {
        }

        recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView7)

// 在适当的时机加载书籍列表
        bookList = loadBooks()

// 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets one Book per file under assets/books. The list is empty when the
        // fragment has no context or the folder cannot be listed.
        recyclerView.adapter = BookAdapter(bookList)

        // 查看 bookList 的内容
        Log.d("shuzi", bookList.toString())

        /////////////////---------------------------------广告实现部分

        val posId = "YOUR_BANNER_POS_ID"
        // The banner is created and added to adContainer34 even for paying users; only loadAD is
        // skipped for them.
        bannerView = UnifiedBannerView(activity, posId, this)
        val container = root.findViewById<FrameLayout>(R.id.adContainer34)
        container.addView(bannerView)

        // 如果用户已经付费，不显示广告
        if (!payed) {
            bannerView.loadAD()
        }
        /////////////////---------------------------------返回值实现部分

        return root
    }

    /**
     * Copies assets/books/<filename> to a file of the same name in filesDir and returns its
     * absolute path, or an empty path when there is no context. An existing copy is truncated and
     * rewritten. The nested use blocks close both streams even if copyTo throws, and IO errors
     * propagate to loadBooks.
     */
    private fun copyBookToFilesDir(filename: String): String {
        val assetManager = context?.assets ?: return ""

        // 从assets读取文件
        val inputStream = assetManager.open("books/$filename")

        // 准备写入到应用的files目录
        val outputFile = File(context?.filesDir, filename)
        val outputStream = FileOutputStream(outputFile)

        // 读取文件内容并写入到新的文件
        inputStream.use { outputStream.use { out -> it.copyTo(out) } }

        return outputFile.absolutePath
    }

    /**
     * Keeps the order of assetManager.list and uses the bare filename as the title. For a.txt and
     * b.txt the result is Book("a.txt", <filesDir>/a.txt) then Book("b.txt", <filesDir>/b.txt).
     * Every call copies all files again.
     */
    private fun loadBooks(): List<Book> {
        val assetManager = context?.assets ?: return emptyList()

        // 获取 "books" 目录下的所有文件名
        val bookFilenames = assetManager.list("books") ?: return emptyList()

        // 为每个书籍文件创建一个 Book 对象
        return bookFilenames.map { filename ->
            val path = copyBookToFilesDir(filename) // 将文件复制到应用的私有文件目录
            // 这里使用文件名作为书籍的标题
            Book(filename, path)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the banner with the view and clears _binding so that binding is not used
        // afterwards.
        bannerView.destroy()
        _binding = null
    }

    /**
     * Requires MainActivity as host, or the cast throws. The bottom bar is shown again after
     * KangxiFragment.onStart hides it.
     */
    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")

        // 检查是否应该显示下标导航栏
        val currentActivity = activity as MainActivity
        if (!currentActivity.isShowing()) {
            currentActivity.showBottomNavigationView()
        }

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
