/*
 * Shows suggestion strings in a RecyclerView, each row inflated from the suggestion layout and
 * reporting taps to the click listener with its text. ListAdapter compares submitted lists through
 * the string diff callback, and binding marks the final row so that its separator is hidden.
 */
package me.solvotix.android.presentation.onboarding.restore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.inflate

class SuggestionsAdapter(
  internal val clickListener: (String) -> Unit,
) : ListAdapter<String, SuggestionsAdapter.SuggestionViewHolder>(SuggestionsAdapter.SuggestionDiffCallback) {

  override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
    val item = getItem(position)
    // The last-row flag is worked out from itemCount on each bind; with 3 items, only position 2
    // gets true.
    holder.bind(item, position == itemCount - 1)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
    return SuggestionViewHolder(parent.inflate(R.layout.li_suggestion))
  }

  object SuggestionDiffCallback : DiffUtil.ItemCallback<String>() {

    // Items are matched by reference, contents by value.
    override fun areItemsTheSame(
      oldItem: String,
      newItem: String,
    ): Boolean = oldItem === newItem

    override fun areContentsTheSame(
      oldItem: String,
      newItem: String,
    ): Boolean = oldItem == newItem
  }

  inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textView: TextView = view.findViewById(R.id.suggestion)
    private val separator: View = view.findViewById(R.id.separator)

    fun bind(item: String, isLast: Boolean) {
      textView.text = item
      // The last suggestion has no separator below it.
      separator.visibility = if (isLast) View.GONE else View.VISIBLE
      // A new listener is set on each bind, so a recycled row reports its current item rather than
      // an earlier one.
      itemView.setOnClickListener { clickListener(item) }
    }
  }

  companion object {
    const val initialValue = 0
  }
}
