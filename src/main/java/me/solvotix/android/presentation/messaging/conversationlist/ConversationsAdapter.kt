package me.solvotix.android.presentation.messaging.conversationlist

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import app.listeners.ConversationLongClickDispatcher
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.databinding.FragmentConversationsListItemBinding
import me.solvotix.android.presentation.messaging.bots.BotMessageProcessor

/**
 * The conversation list: one row per conversation with its last message (or draft), date, unread
 * count, mute and Bluetooth marks. In action mode a tap selects rows instead of opening them.
 */
class ConversationsAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val avatarProvider: AvatarProvider,
    val onItemClick: (ConversationListItem) -> Unit,
    val onItemLongClick: (ConversationListItem) -> Unit,
    private val botMessageProcessor: BotMessageProcessor
) : ListAdapter<ConversationListItem, ConversationsAdapter.ConversationViewHolder>(DIFF_CALLBACK) {

    private var actionMode = false
    private val selectedPositions = mutableSetOf<Int>()

    val isActionMode: Boolean
        get() = actionMode

    fun setActionMode(enabled: Boolean) {
        actionMode = enabled
    }

    fun toggleView(position: Int) {
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
    }

    fun isSelected(position: Int) = position in selectedPositions

    fun removeSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
        ConversationViewHolder(FragmentConversationsListItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(getItem(position), isSelected(position))
    }

    inner class ConversationViewHolder(private val binding: FragmentConversationsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var item: ConversationListItem? = null
            private set

        val selectedIndicator = binding.selectedIndicator

        init {
            binding.contentLayout.setOnClickListener(ClickDispatcher(this, this@ConversationsAdapter))
            binding.contentLayout.setOnLongClickListener(ConversationLongClickDispatcher(this, this@ConversationsAdapter))
        }

        fun bind(item: ConversationListItem, selected: Boolean) {
            this.item = item
            val nickname = item.profile?.nickname ?: item.conversation.nickname
            binding.userNickname.text = context.getString(R.string.app_nickname_format, nickname)
            binding.userName.text = item.profile?.fullName.orEmpty()
            val draftText = item.draft?.text
            binding.userDraftMessageTitle.visibleIf(!draftText.isNullOrEmpty())
            val text = item.message?.text.orEmpty()
            binding.userLastMessage.text =
                if (!draftText.isNullOrEmpty()) draftText
                else if (botMessageProcessor.isBotMessage(text)) botMessageProcessor.getTextMessage(text).orEmpty()
                else text
            binding.messageDate.text = item.message?.let {
                DateUtils.formatDateTime(context, it.date, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE)
            }.orEmpty()
            binding.unreadMessagesCounter.text = item.unreadMessageCount.toString()
            binding.unreadMessagesCounter.visibleIf(item.unreadMessageCount > 0)
            binding.imageViewMuted.visibleIf(item.conversation.muted)
            binding.btIndicator.visibleIf(item.isBtReachable == true)
            binding.selectedIndicator.visibleIf(selected)
            // Without a profile the row gets the blank avatar of a new row, not a recycled row's old one.
            item.profile?.let { avatarProvider.loadProfileAvatar(binding.userAvatar, it.toAvatarModel()) }
                ?: binding.userAvatar.clear()
            setDeleteLayoutVisibility(false)
            translateX(0f)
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
            override fun areItemsTheSame(oldItem: ConversationListItem, newItem: ConversationListItem) =
                oldItem.conversation.id == newItem.conversation.id

            override fun areContentsTheSame(oldItem: ConversationListItem, newItem: ConversationListItem) =
                oldItem == newItem
        }
    }
}
