/*
 * Shows a list of strings as square cells, each one a quarter of the screen width minus a padding.
 * Taps report the cell's text and its adapter position to an OnCellClickListener.
 */
package com.gallabex.muban.page1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gallabex.kangxi.R

class YourAdapter(
    private val items: List<String>,
    private val cellClickListener: OnCellClickListener
) : RecyclerView.Adapter<YourAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.your_item_layout, parent, false)

        // 计算单元格大小：屏幕宽度四等分后减去padding
        val padding = 10
        // For example, a 1080-pixel-wide screen at density 3.0 gives 1080 / 4 = 270, and 10 dp is
        // 30 px, so each cell is a 240-pixel square.
        val cellSize = (parent.context.resources.displayMetrics.widthPixels / 4) - padding.dpToPx(parent.context)

        val layoutParams = view.layoutParams
        layoutParams.width = cellSize
        layoutParams.height = cellSize
        view.layoutParams = layoutParams

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], cellClickListener,position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Converts dp to pixels by multiplying by the display density and dropping the fraction toward
     * zero.
     */
    private fun Int.dpToPx(context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (this * scale).toInt()
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: String, cellClickListener: OnCellClickListener,position: Int) {
            // The view is looked up and the click listener replaced on every bind, so a recycled
            // view always reports the item it now shows.
            val yourTextView: TextView = view.findViewById(R.id.yourTextView)
            yourTextView.text = item
            view.setOnClickListener {
                cellClickListener.onCellClick(item,position)
            }
        }
    }
    interface OnCellClickListener {
        fun onCellClick(text: String, position: Int)
    }
}
