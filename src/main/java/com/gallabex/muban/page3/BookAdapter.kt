/*
 * Binds a fixed list of Book items to a RecyclerView, with one built-in single-line row for each.
 * The adapter only reads the list and never notifies changes, so the item count is read straight
 * from the list.
 */
package com.gallabex.muban.page3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallabex.kangxi.page3.Book

/**
 * One row per book, showing its title.
 */
class BookAdapter(private val books: List<Book>) : RecyclerView.Adapter<BookAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        // The root of android.R.layout.simple_list_item_1 is itself a TextView, so the cast holds
        // and the row view also serves as the title.
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = books[position].title
    }

    override fun getItemCount(): Int {
        return books.size
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
