/*
 * Shows paged location groups as rows whose address, count and selected styling come from each
 * LocationInfo. Differ treats rows with the same address as the same item. When their contents
 * differ, it returns the new item as the payload, so the payload bind path restyles the row
 * through bindInfo without replacing its click listener. A full bind sets the text, the styling
 * and a click listener that passes the row's LocationCountInfo to onLocationCountInfoSelected.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.databinding.ItemLocationGroupBinding
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class LocationsSolvotixListAdapter : PagingDataAdapter<
    SolvotixListItemUiState.Locations.LocationInfo,
    LocationsSolvotixListAdapter.VH>(Differ()) {

    /**
     * Each full bind captures the current value in that row's click listener, so assigning it
     * later affects only rows bound afterwards.
     */
    var onLocationCountInfoSelected: ((LocationCountInfo) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH.newInstance(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item is looked up by bindingAdapterPosition rather than position, and requireNotNull
        // throws IllegalArgumentException if the paging item is a null placeholder.
        requireNotNull(getItem(holder.bindingAdapterPosition)).run {
            holder.bind(this, onLocationCountInfoSelected)
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // A non-empty payload list holds LocationInfo objects from getChangePayload, and only
            // the last (newest) is applied. The click listener stays as set by the last full bind.
            payloads.isNullOrEmpty() -> super.onBindViewHolder(holder, position, payloads)
            else -> holder.applyPayloads(payloads.last())
        }
    }

    class Differ : DiffUtil.ItemCallback<SolvotixListItemUiState.Locations.LocationInfo>() {

        /**
         * Identity is the address alone, and two items whose info is null compare equal because
         * null == null.
         */
        override fun areItemsTheSame(
            oldItem: SolvotixListItemUiState.Locations.LocationInfo,
            newItem: SolvotixListItemUiState.Locations.LocationInfo
        ): Boolean = oldItem.info?.address == newItem.info?.address

        override fun areContentsTheSame(
            oldItem: SolvotixListItemUiState.Locations.LocationInfo,
            newItem: SolvotixListItemUiState.Locations.LocationInfo
        ): Boolean {
            // A difference in title, address, inner count, outer count or selected counts as a
            // change; for example, count going from 3 to 4 at the same address gives a payload
            // update instead of a full rebind.
            return oldItem.info?.title == newItem.info?.title &&
                    oldItem.info?.address == newItem.info?.address &&
                    oldItem.info?.count == newItem.info?.count &&
                    oldItem.count == newItem.count &&
                    oldItem.selected == newItem.selected
        }

        override fun getChangePayload(
            oldItem: SolvotixListItemUiState.Locations.LocationInfo,
            newItem: SolvotixListItemUiState.Locations.LocationInfo
        ): SolvotixListItemUiState.Locations.LocationInfo {
            return newItem
        }
    }

    class VH internal constructor(
        private val binding: ItemLocationGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun applyPayloads(payloads: Any) {
            bindInfo(payloads as SolvotixListItemUiState.Locations.LocationInfo)
        }

        fun bind(
            locationCountInfo: SolvotixListItemUiState.Locations.LocationInfo,
            onLocationCountInfoSelected: ((LocationCountInfo) -> Unit)?
        ) {
            bindInfo(locationCountInfo)
            binding.root.setOnClickListener {
                // Clicks on a row whose info is null do nothing.
                locationCountInfo.info?.let { info -> onLocationCountInfoSelected?.invoke(info) }
            }
        }

        private fun bindInfo(info: SolvotixListItemUiState.Locations.LocationInfo) {
            with(binding) {
                // A null info or a null address shows the location_is_unavailable string instead.
                textViewAddress.text = info.info?.address
                    ?: binding.textViewAddress.resources.getString(R.string.location_is_unavailable)
                // The count both selects the plural form and is passed as the format argument, so
                // a count of 1 picks the one form formatted with 1.
                textViewCount.text = textViewCount.resources
                    .getQuantityString(R.plurals.plurals_lannerex_count, info.count, info.count)

                // Selection drives the text color of both views, the icon drawable and the row
                // background together, so all of them must change as a set.
                val selected = info.selected

                val textColor = ContextCompat.getColor(
                    itemView.context, when {
                        selected -> R.color.black
                        else -> R.color.text_group_location_gray
                    }
                )
                val drawableIcon = ContextCompat.getDrawable(
                    binding.imageViewIcon.context,
                    when {
                        selected -> R.drawable.ic_location_black
                        else -> R.drawable.ic_location_gray
                    }
                )
                if (selected) {
                    itemView.setBackgroundResource(R.drawable.bg_location_group_selected)
                } else {
                    itemView.setBackgroundResource(R.drawable.bg_location_group)
                }

                binding.textViewCount.setTextColor(textColor)
                binding.textViewAddress.setTextColor(textColor)
                binding.imageViewIcon.setImageDrawable(drawableIcon)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): VH {
                val binding = ItemLocationGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return VH(binding)
            }
        }
    }
}
