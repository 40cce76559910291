/*
 * Shows WhosAround entries in a RecyclerView list. ListAdapter diffs each submitted list against
 * the last one with the callback below and creates rows from item_whos_around. Every holder gets
 * the same click callback and avatar provider. On bind, a holder writes the formatted nickname,
 * shows the unread count only when it is above zero, loads or clears the avatar, and attaches a
 * new click dispatcher for the bound item.
 */
package me.solvotix.android.presentation.whosaround

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.link.ClickDispatcher
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround

/**
 * The bottom-sheet list of users and bots around: avatar, nickname and unread messages.
 */
class WhosAroundAdapter(
    private val onClick: (WhosAround) -> Unit,
    private val avatarProvider: AvatarProvider
) : ListAdapter<WhosAround, WhosAroundViewHolder>(DIFF_CALLBACK) {

    /**
     * attachToRoot is false because RecyclerView adds the row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WhosAroundViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_whos_around, parent, false),
        onClick,
        avatarProvider
    )

    override fun onBindViewHolder(holder: WhosAroundViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WhosAround>() {
            // Username is the identity, so an entry whose unread count changes but keeps its
            // username is updated in place, not removed and reinserted.
            override fun areItemsTheSame(oldItem: WhosAround, newItem: WhosAround) = oldItem.username == newItem.username
            // Relies on WhosAround's equals; the row is bound again only when equals reports a
            // difference.
            override fun areContentsTheSame(oldItem: WhosAround, newItem: WhosAround) = oldItem == newItem
        }
    }
}

class WhosAroundViewHolder(
    itemView: View,
    val onClick: (WhosAround) -> Unit,
    private val avatarProvider: AvatarProvider
) : RecyclerView.ViewHolder(itemView) {

    private val avatarView: AvatarView = itemView.findViewById(R.id.avatarView)!!
    private val nickname: TextView = itemView.findViewById(R.id.textViewNickname)!!
    private val unread: TextView = itemView.findViewById(R.id.textViewUnreadCount)!!

    fun bind(item: WhosAround) {
        nickname.text = itemView.context.getString(R.string.app_nickname_format, item.user.nickName)
        unread.text = item.unreadMessageCount.toString()
        // A count of 0 hides the badge, and 3 shows "3". Visibility is set on every bind, so a
        // recycled row never keeps an earlier row's badge.
        unread.isVisible = item.unreadMessageCount > 0
        // A bot gets the blank avatar of a new row, so a recycled row keeps no earlier user's avatar.
        (item.user as? User.Profile)?.let { avatarProvider.loadProfileAvatar(avatarView, it.value.toAvatarModel()) }
            ?: avatarView.clear()
        // Set on each bind, so a recycled row dispatches with the item it shows now.
        itemView.setOnClickListener(ClickDispatcher(this, item))
    }
}
