/*
 * Shows a download button whose action depends on a stored paid flag. When SharePayed returns a
 * non-blank "payed" value, tapping the button opens a dialog with the download text and a copy
 * button that puts that text on the clipboard. Otherwise it navigates to the pay destination. The
 * flag is read once each time the view is created, and onStart makes sure the host's bottom
 * navigation is visible.
 */
package com.gallabex.kangxi.page2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.kongzue.dialogx.dialogs.MessageDialog
import com.gallabex.kangxi.MainActivity
import com.gallabex.kangxi.R
import com.gallabex.kangxi.SharePayed
import com.gallabex.kangxi.databinding.FragmentDashboardBinding

class DashboardFragment : Fragment() {

    private var _binding: FragmentDashboardBinding? = null
    private lateinit var dashboardViewModel: DashboardViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Holds the result of the SharePayed check; it stays false until onCreateView reads it.
     */
    private var payed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dashboardViewModel =
            ViewModelProvider(this).get(DashboardViewModel::class.java)

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val imageView:ImageView=root.findViewById(R.id.imageView)
        val button= root.findViewById<Button>(R.id.button_download)

        dashboardViewModel.text.observe(viewLifecycleOwner) {
        }
        // The flag is read here rather than in the click handler, so a value saved after this view
        // was created is only seen once the view is created again.
        payed=SharePayed.getString("payed",requireContext()).isNullOrBlank()==false
        button.setOnClickListener {
            var info="链接：https://pan.quark.cn/s/6b5a5642d735\n提取码：XXXX"
            if(payed){
                MessageDialog.show("下载地址",info,"一键复制")
                    .setOkButton {
                        _, view ->
                        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("copied text", info)
                        // Replaces whatever is on the primary clip with the full info text,
                        // including both of its lines.
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(requireContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                        false
                    }
            }else{
                findNavController().navigate(
                    R.id.payFragment
                )
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view, and binding must not
        // be read after this point.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Assumes the host is MainActivity, and the cast throws otherwise. It only asks for the
        // bar to be shown when it is not already visible.
        if ((activity as MainActivity).isShowing() == false) {
            (activity as MainActivity).showBottomNavigationView()
        }
    }
}
