/*
 * Shows a paged list of WelneTraItem rows in which at most one row is expanded at a time, keeping
 * that state in each item's own isExpanded flag. Row clicks come back from each LannerexVH through
 * onItemClicked, which flips the flags, redraws the affected rows with the "collapse_state"
 * payload and asks the host to scroll to the clicked row. A bind carrying that payload only
 * refreshes the expand state. Binding the fifth row from the end calls loadMoreData with the
 * current item count, so the host can append the next page.
 */
package me.solvotix.android.presentation.lannerex.list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import me.solvotix.android.R
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.domain.model.BlindHandshake
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class LannerexAdapter(
    val openProfile: (BlindHandshake) -> Unit,
    val openUserPhoto: (BlindHandshake) -> Unit,
    val startChat: (BlindHandshake) -> Unit,
    val scrollTo: (position: Int) -> Unit,
    val loadMoreData: (Int, Boolean) -> Unit,
    private val avatarProvider:AvatarProvider
) : ListAdapter<WelneTraItem, LannerexVH>(diffCallback) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<WelneTraItem>() {
            override fun areContentsTheSame(oldItem: WelneTraItem, newItem: WelneTraItem): Boolean {

                // A row is redrawn when its handshake or its expand flag differs.
                val same = oldItem.bh == newItem.bh && oldItem.isExpanded == newItem.isExpanded

                Timber.d("same: $same")

                return same
            }

            override fun areItemsTheSame(oldItem: WelneTraItem, newItem: WelneTraItem): Boolean {

                // Rows are matched by handshake id, so an updated handshake keeps its row.
                val same = oldItem.bh.id == newItem.bh.id

                Timber.d("same: $same")

                return same
            }
        }
    }

    private var totalCountLannerex = 0

    fun setTotalCountLannerex(count: Int) {
        totalCountLannerex = count
    }

    /**
     * One formatter shared by every holder this adapter creates.
     */
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())


    var expandedPosition = -1

    private fun onItemClicked(position: Int) {

        Timber.d("onItemClicked() $position")

        if(position in 0 until itemCount) {

            // Taken from the items' flags on each click rather than from the field; -1 when no row
            // is expanded.
            expandedPosition = currentList.indexOfFirst { it.isExpanded == true }

            if (expandedPosition == position) {
                getItem(position)?.isExpanded = false
                expandedPosition = -1
            } else if (expandedPosition == -1) {
                getItem(position)?.isExpanded = true
                expandedPosition = position
            } else {
                getItem(expandedPosition)?.isExpanded = false
                notifyItemChanged(expandedPosition, "collapse_state")
                getItem(position)?.isExpanded = true
                expandedPosition = position
            }

            notifyItemChanged(position, "collapse_state")
            scrollTo(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LannerexVH {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_lannerex_data_old, parent, false)
        return LannerexVH(layout, dateFormat, ::onItemClicked, openProfile, openUserPhoto, startChat, avatarProvider)
    }

    override fun onBindViewHolder(holder: LannerexVH, position: Int) {

        // The row above is passed along, or null for the first row.
        holder.bind(getItem(position), if (position == 0) null else getItem(position - 1))

        // Example: with 30 items, binding row 25 calls loadMoreData(30, false).
        if (position == itemCount - 5) {
            Timber.d("Atatat, need to load more data: ${itemCount}")
            loadMoreData(itemCount, false)
        }
    }


    override fun onBindViewHolder(holder: LannerexVH, position: Int, payloads: MutableList<Any>) {

        val item = getItem(position)

        // The payload path skips the full bind and only updates the expand state.
        if(payloads.contains("collapse_state")) {

            if(item != null)
                holder.updateCollapseState(item)
        } else {
            if(item != null)
                holder.updateCollapseState(item)

            // With no matching payload, the call goes on to the full two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
