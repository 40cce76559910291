/*
 * Sets the vertical margins of status rows (Bluetooth or XMPP disconnected, changed) and title
 * rows in the conversation list from their neighbours, so runs of such rows sit closer together.
 * The margins are written on each row's container view, not into outRect; every other row gets the
 * default offsets.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import me.solvotix.android.presentation.messaging.conversation.viewholders.BtDisconnectedViewHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.SolvotixChangedViewHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.XmppDisconnectedViewHolder

class ConversationRecyclerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        // Sets the container margins of status and title items depending on their neighbours
        val viewHolder = recyclerView.getChildViewHolder(view)
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, such
        // as -1 before the first item, so that side counts as having no status neighbour.
        val nextViewHolder = recyclerView.findViewHolderForAdapterPosition(viewHolder.adapterPosition + 1)
        val prevViewColder = recyclerView.findViewHolderForAdapterPosition(viewHolder.adapterPosition - 1)

        if (viewHolder is BtDisconnectedViewHolder || viewHolder is XmppDisconnectedViewHolder || viewHolder is SolvotixChangedViewHolder || viewHolder is MessagesAdapter.TitleViewHolder
        ) {
            val isSolvotixChanged = viewHolder is SolvotixChangedViewHolder
            val dotView: View
            val paddingTop: Int
            val paddingBottom: Int
            if (isSolvotixChanged) {
                // R here is the Material library's R, as imported, so this is its container id.
                dotView = view.findViewById(R.id.container)
            } else {
                dotView = view.findViewById(R.id.container)
            }

            // After another status or title item, only the top margin is kept, and it is larger
            // for a SolvotixChanged item.
            if (prevViewColder != null && (prevViewColder is BtDisconnectedViewHolder || prevViewColder is XmppDisconnectedViewHolder || prevViewColder is SolvotixChangedViewHolder || prevViewColder is MessagesAdapter.TitleViewHolder)) {
                // Example: a title followed by a Bluetooth-disconnected row gives that row top =
                // item_conversation_margin_top_or_bottom and bottom = 0; a changed row in the same
                // place gets item_conversation_margin_top_big instead.
                paddingTop = view.resources
                    .getDimension(
                        if (!isSolvotixChanged)
                            me.solvotix.android.R.dimen.item_conversation_margin_top_or_bottom
                        else
                            me.solvotix.android.R.dimen.item_conversation_margin_top_big
                    )
                    .toInt()
                paddingBottom = 0
            } else {
                // Reached only when the previous row is not a status row: a status row below keeps
                // just the bottom margin.
                if (nextViewHolder != null && (nextViewHolder is BtDisconnectedViewHolder || nextViewHolder is XmppDisconnectedViewHolder || nextViewHolder is SolvotixChangedViewHolder || nextViewHolder is MessagesAdapter.TitleViewHolder)
                ) {
                    paddingBottom = view.resources.getDimension(me.solvotix.android.R.dimen.item_conversation_margin_top_or_bottom).toInt()
                    paddingTop = 0
                } else {
                    // A status row with no status neighbour on either side gets both margins.
                    paddingTop = view.resources
                        .getDimension(
                            if (!isSolvotixChanged)
                                me.solvotix.android.R.dimen.item_conversation_margin_top_or_bottom
                            else
                                me.solvotix.android.R.dimen.item_conversation_margin_top_big
                        )
                        .toInt()
                    paddingBottom = view.resources.getDimension(me.solvotix.android.R.dimen.item_conversation_margin_top_or_bottom).toInt()
                }
            }

            (dotView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = paddingTop
            (dotView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = paddingBottom
            // Assigning layoutParams again makes the view lay out anew, so the changed margins
            // take effect.
            dotView.layoutParams = dotView.layoutParams

        } else {
            // The default leaves outRect empty, adding no offset to ordinary message rows.
            super.getItemOffsets(outRect, view, recyclerView, state)
        }
    }

}
