/*
 * Shows conversations as selectable rows and keeps the ids of the chosen ones in selectedIds.
 * toggleSelection flips a row's id in that set, redraws the row's indicator and passes the item to
 * itemClickBinder. getSelectedItems reads the chosen items back out of the current list. Selection
 * is keyed by conversation id, which is also what DiffUtil uses to match rows, so a chosen
 * conversation stays chosen when a new list is submitted.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.ClickDispatcher
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.databinding.FragmentConversationsListItemSelectBinding

/**
 * The conversations to forward or share into. A tap toggles a row's selection and reports the row
 * to itemClickBinder.
 */
class SelectConversationAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val avatarProvider: AvatarProvider,
    private val itemClickBinder: (ConversationListItem) -> Unit
) : ListAdapter<ConversationListItem, SelectConversationAdapter.ConversationViewHolder>(DIFF_CALLBACK) {

    /**
     * Ids stay here even if their conversation leaves currentList; getSelectedItems simply skips
     * them.
     */
    private val selectedIds = linkedSetOf<Long>()

    /**
     * Filters currentList, so the result follows list order rather than the order of the taps.
     */
    fun getSelectedItems(): List<ConversationListItem> =
        currentList.filter { it.conversation.id in selectedIds }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
        ConversationViewHolder(FragmentConversationsListItemSelectBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ConversationViewHolder(private val binding: FragmentConversationsListItemSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var item: ConversationListItem? = null
            private set

        init {
            binding.contentLayout.setOnClickListener(ClickDispatcher(this))
        }

        fun bind(item: ConversationListItem) {
            this.item = item
            // A row without a profile falls back to the nickname stored on the conversation.
            val nickname = item.profile?.nickname ?: item.conversation.nickname
            binding.userNickname.text = context.getString(R.string.app_nickname_format, nickname)
            binding.userName.text = item.profile?.fullName.orEmpty()
            binding.userLastMessage.text = item.message?.text.orEmpty()
            // In this picker the draft title, unread counter and delete layout are hidden on every
            // bind, and the indicator is recomputed from selectedIds, so a recycled holder never
            // keeps another row's state.
            binding.userDraftMessageTitle.visibleIf(false)
            binding.unreadMessagesCounter.visibleIf(false)
            setDeleteLayoutVisibility(false)
            binding.selectedIndicator.visibleIf(item.conversation.id in selectedIds)
            // Without a profile the row gets the blank avatar of a new row, not a recycled row's old one.
            item.profile?.let { avatarProvider.loadProfileAvatar(binding.userAvatar, it.toAvatarModel()) }
                ?: binding.userAvatar.clear()
            // Clears any horizontal offset left on a recycled row's content layout.
            translateX(0f)
        }

        fun toggleSelection(position: Int) {
            // A holder that is no longer bound to an adapter position is ignored.
            if (position == RecyclerView.NO_POSITION) return
            val current = getItem(position)
            val id = current.conversation.id
            // remove returns false when the id was absent, so one call does both jobs: if id 7 is
            // selected, a tap removes it and hides the indicator, and the next tap adds it back.
            if (!selectedIds.remove(id)) selectedIds.add(id)
            binding.selectedIndicator.visibleIf(id in selectedIds)
            // Called on both select and deselect; the caller can read getSelectedItems to see the
            // new state.
            itemClickBinder(current)
        }

        fun setDeleteLayoutVisibility(visible: Boolean) {
            binding.deleteLayout.visibleIf(visible)
        }

        fun translateX(dX: Float) {
            binding.contentLayout.translationX = dX
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConversationListItem>() {
            // Rows are the same conversation when the ids match; a redraw is needed only when the
            // items are not equal.
            override fun areItemsTheSame(oldItem: ConversationListItem, newItem: ConversationListItem) =
                oldItem.conversation.id == newItem.conversation.id

            override fun areContentsTheSame(oldItem: ConversationListItem, newItem: ConversationListItem) =
                oldItem == newItem
        }
    }
}
