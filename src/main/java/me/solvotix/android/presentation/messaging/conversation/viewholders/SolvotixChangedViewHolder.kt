/*
 * Binds a row announcing that a profile was updated, with a title formatted from the profile's
 * nickname and an avatar loaded through AvatarProvider. A tap anywhere on the row invokes
 * onAvatarClickListener. areSameItems relies on the item's own equality.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import android.widget.TextView

import me.solvotix.android.R
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.presentation.messaging.conversation.MessageListItem

class SolvotixChangedViewHolder(
    itemView: View,
    private var avatarProvider: AvatarProvider,
    internal var onAvatarClickListener: () -> Unit
) : LazyAnimatedViewHolder<MessageListItem.SolvotixChangedItem>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.textViewTitle)
    private val avatarView: AvatarView = itemView.findViewById(R.id.avatarView)

    override fun applyChanges(item: MessageListItem.SolvotixChangedItem) {
        titleView.text = itemView.context.getString(R.string.darxx_updated_template, item.solvotixProfile.nickname)
        avatarProvider.loadProfileAvatar(avatarView, item.solvotixProfile.toAvatarModel(), true)
        // The lambda reads onAvatarClickListener when the tap happens, so assigning a new listener
        // to this var takes effect without rebinding.
        itemView.setOnClickListener { onAvatarClickListener() }
    }

    /**
     * Uses ==, so sameness is whatever SolvotixChangedItem's equals defines; two nulls count as
     * the same.
     */
    override fun areSameItems(oldItem: MessageListItem.SolvotixChangedItem?, newItem: MessageListItem.SolvotixChangedItem?) =
        oldItem == newItem

    companion object {
        const val SOLVOTIX_CHANGED_VIEW_TYPE = 0
    }
}
