/*
 * Shows a numbered list of plain strings in a RecyclerView. Each list handed to submitList is
 * diffed against the current one with DIFF_CALLBACK. onCreateViewHolder then inflates a row and
 * onBindViewHolder writes the 1-based position and the text into it.
 */
package me.solvotix.android.presentation.zalnenia.wallet.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R

class CountriesAdapter : ListAdapter<String, CountriesAdapter.CountriesViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Strings carry no separate identity, so both checks compare by equality, and two equal
         * names count as the same item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {

            override fun areContentsTheSame(oldItem: String, newItem: String) =
                    (oldItem == newItem)

            override fun areItemsTheSame(oldItem: String, newItem: String) =
                    (oldItem == newItem)
        }
    }

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        // Adds 1 so that position 0 shows as "1. <name>".
        holder.bindHolder(position + 1, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CountriesViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_countries, parent, false)

        return CountriesViewHolder(root)
    }

    inner class CountriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindHolder(index: Int, item: String) {
            itemView.findViewById<TextView>(R.id.title).text = "$index. $item"
        }
    }
}
