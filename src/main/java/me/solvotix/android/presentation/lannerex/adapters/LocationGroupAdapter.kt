/*
 * Shows location groups as rows of (LocationCountInfo, count) pairs and keeps a single selection
 * in checkedPosition, where -1 means nothing is selected and the initial 0 preselects the first
 * row. A row's click handler updates checkedPosition, reports the change to the optional
 * OnlocationSelectListener, then asks for a rebind. bind reads checkedPosition to choose between
 * black selected styling and gray styling. ListAdapter diffs each submitted list against the
 * previous one with diffCallback.
 */
package me.solvotix.android.presentation.lannerex.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.inflate
import me.solvotix.android.domain.model.LocationCountInfo

class LocationGroupAdapter(
  val onlocationSelectListener: OnlocationSelectListener?
) : ListAdapter<Pair<LocationCountInfo, Int>, LocationGroupAdapter.LocationVH>(diffCallback) {

  companion object {
    /**
     * Both checks compare the whole pair, so item identity and contents coincide: a row whose
     * count changes from 3 to 4 is treated as one item removed and another inserted, not as an
     * in-place update.
     */
    val diffCallback = object : DiffUtil.ItemCallback<Pair<LocationCountInfo, Int>>() {
      override fun areContentsTheSame(
        oldItem: Pair<LocationCountInfo, Int>,
        newItem: Pair<LocationCountInfo, Int>
      ): Boolean {
        return oldItem.first == newItem.first && oldItem.second == newItem.second
      }

      override fun areItemsTheSame(
        oldItem: Pair<LocationCountInfo, Int>,
        newItem: Pair<LocationCountInfo, Int>
      ): Boolean {
        return oldItem.first == newItem.first && oldItem.second == newItem.second
      }

    }
  }

  /**
   * Public and mutable; assigning it from outside does not rebind any row by itself.
   */
  var checkedPosition = 0

  override fun onBindViewHolder(holder: LocationVH, position: Int) {
    val (location, count) = getItem(position)
    holder.bind(location, count)
  }

  override fun submitList(list: List<Pair<LocationCountInfo, Int>>?) {
    super.submitList(list)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH {
    return LocationVH(parent.inflate(R.layout.item_location_group))
  }

  inner class LocationVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val countView: TextView = itemView.findViewById(R.id.textViewCount)
    private val addressView: TextView = itemView.findViewById(R.id.textViewAddress)
    private val iconView: AppCompatImageView = itemView.findViewById(R.id.imageViewIcon)

    fun bind(info: LocationCountInfo?, count: Int) {
      val context = itemView.context
      // Branches are tested in order, so -1 is handled before any position comparison; the cleared
      // case and the unselected case both draw gray styling.
      when {
        checkedPosition == -1 -> {
          countView.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_group_location_gray))
          addressView.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_group_location_gray))
          itemView.setBackgroundResource(R.drawable.bg_location_group)
          iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, R.drawable.ic_location_gray))
        }
        checkedPosition == adapterPosition -> {
          countView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
          addressView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
          iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, R.drawable.ic_location_black))
          itemView.setBackgroundResource(R.drawable.bg_location_group_selected)
        }
        else -> {
          countView.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_group_location_gray))
          addressView.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_group_location_gray))
          itemView.setBackgroundResource(R.drawable.bg_location_group)
          iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, R.drawable.ic_location_gray))
        }
      }

      addressView.text = info?.address ?: context.getString(R.string.location_is_unavailable)
      // count both selects the plural form and is the format argument, so counts of 1 and 5 can
      // use different strings while each still shows its number.
      countView.text = context.resources.getQuantityString(R.plurals.plurals_lannerex_count, count, count)
      itemView.setOnClickListener {
        // Ignores clicks while the holder has no adapter position, such as after removal but
        // before the next layout.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
        // Clicking the already selected row clears the selection, and notifyDataSetChanged rebinds
        // every row so all of them revert to gray.
        if (checkedPosition == bindingAdapterPosition) {
          checkedPosition = -1
          onlocationSelectListener?.onLocationChanged(null, checkedPosition)

          notifyDataSetChanged()
        } else {
          // Only the old and new rows are rebound, after the listener has been told; moving the
          // selection from 0 to 2 redraws rows 0 and 2.
          val previousPostion = checkedPosition
          checkedPosition = bindingAdapterPosition
          onlocationSelectListener?.onLocationChanged(getItem(checkedPosition).first, checkedPosition)
          notifyItemChanged(previousPostion)
          notifyItemChanged(checkedPosition)
        }
      }
    }
  }
}
