/*
 * Shows one clickable row with a title in a RecyclerView and sends every tap on it to the callback
 * passed in.
 */
package me.solvotix.android.presentation.lannerex.list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import timber.log.Timber

/**
 * The title is mutable, but bind reads it only when a row is bound. A new value appears only after
 * the adapter is notified or the row is rebound.
 */
class SelectDateAdapter(
        var title: String,
        val onSelectDateClick: () -> Unit
) : RecyclerView.Adapter<SelectDateAdapter.SelectDateVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDateVH {
        Timber.d("onCreateViewHolder()")
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_date, parent, false)
        return SelectDateVH(view)
    }

    override fun onBindViewHolder(holder: SelectDateVH, position: Int) {
        Timber.d("onBindViewHolder() holder: ${holder.hashCode()}")
        holder.bind()
    }

    /**
     * There is always exactly one row, so the position is never read.
     */
    override fun getItemCount(): Int = 1

    /**
     * This is an inner class so that bind can read the adapter's current title and callback.
     */
    inner class SelectDateVH(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val titleView: AppCompatTextView = itemView.findViewById(R.id.selectDateTitle)

        fun bind() {
            titleView.text = title
            // The listener is set again on each bind, so a recycled view never keeps a stale
            // handler.
            itemView.setOnClickListener { onSelectDateClick() }
        }
    }
}
