/*
 * Shows a flat list of ListItem entries in a RecyclerView: Header entries use header_layout and
 * Item entries use cell_layout. getItemViewType turns each entry into TYPE_HEADER or TYPE_ITEM,
 * and onCreateViewHolder inflates the holder for that type. onBindViewHolder then casts back to
 * that holder type, so these two mappings must stay in step. Tapping an item passes its displayed
 * text to the ItemClickListener given to the constructor.
 */
package com.gallabex.muban.page1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gallabex.kangxi.R
import com.gallabex.kangxi.page1.ListItem

class RadicalAdapter(private val items:List<ListItem>,private val itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The when is used as an expression, so it must cover every ListItem case; adding a new
        // subtype needs a new view type here.
        return when (items[position]) {
            is ListItem.Header -> TYPE_HEADER
            is ListItem.Item -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.header_layout, parent, false)
            HeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_layout, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on getItemViewType having picked the matching holder for this position; a
        // mismatch throws ClassCastException.
        if (item is ListItem.Header) {
            (holder as HeaderViewHolder).bind(item)
        } else if (item is ListItem.Item) {
            (holder as ItemViewHolder).bind(item)
            holder.itemView.setOnClickListener {
                // The text is read from the bound TextView when the click happens, so the listener
                // receives item.right as it is shown on screen.
                val clickedText = holder.myTitle.text.toString()
                itemClickListener.onItemClicked(clickedText)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface ItemClickListener {
        fun onItemClicked(text: String)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label1: TextView = view.findViewById(R.id.label1)
        val label2: TextView = view.findViewById(R.id.label2)

        fun bind(header: ListItem.Header) {
            label1.text = header.left
            label2.text = header.bihua
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val myTitle: TextView = view.findViewById(R.id.myTitle)

        fun bind(item: ListItem.Item) {
            myTitle.text = item.right
        }
    }
}
