/*
 * Handles taps on a list row in one of two modes fixed at construction. MODE_CONTAINER either
 * opens an expanded item's profile or toggles a collapsed one. Every other mode value, MODE_CHAT
 * included, starts a chat with the item's bh.
 */
package app.lannerex.list

import android.view.View
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH

class LannerexItemClickListener(
    val mode: Int,
    val listItem: WelneTraItem,
    val viewHolder: LannerexVH,
) : View.OnClickListener {

    companion object {
        const val MODE_CONTAINER = 0
        const val MODE_CHAT = 1
    }

    override fun onClick(v: View?) {
        when (mode) {
            MODE_CONTAINER -> {
                viewHolder.apply {
                    // An expanded item opens the profile; a collapsed one passes its position at
                    // click time to onToggleLannerex.
                    if (listItem.isExpanded) {
                        openProfile.invoke(listItem.bh)
                    } else {
                        // Can be RecyclerView.NO_POSITION (-1) when the holder has no adapter
                        // position, and it is passed on unchecked.
                        toggleLannerex.invoke(bindingAdapterPosition)
                    }
                }
            }
            else -> {
                viewHolder.apply {
                    startChat.invoke(listItem.bh)
                }
            }
        }
    }
}
