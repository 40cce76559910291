/*
 * Binds one lannerex row: the optional location header, a title from the full name or nickname,
 * the avatar, a description with a see-more link, the timestamp and a start-chat link. It also
 * wires each tap to the callbacks passed in by the owning adapter. bind does the full binding from
 * the current and previous items. updateCollapseState redoes only the parts that depend on
 * isExpanded: the layout state, the description, the line limits and the listeners. The holder
 * never flips isExpanded itself; taps only report the holder's position through toggleLannerex.
 */
package me.solvotix.android.presentation.lannerex.list.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.base.ui.view.SeeMoreTextView
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.domain.model.BlindHandshake
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Row for one lannerex entry. A location header is shown above the row only when its location text
 * differs from the previous row's.
 */
class LannerexVH(
    itemView: View,
    val dateFormat: SimpleDateFormat,
    val toggleLannerex: (Int) -> Unit,
    val openProfile: (BlindHandshake) -> Unit,
    val openUserPhoto: (BlindHandshake) -> Unit,
    val startChat: (BlindHandshake) -> Unit,
    val avatarProvider: AvatarProvider,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootView)
    var descriptionView: SeeMoreTextView = itemView.findViewById(R.id.textViewDescription)
    val avatarView: AvatarView = itemView.findViewById(R.id.imageViewAvatar)
    val nickNameView: TextView = itemView.findViewById(R.id.textViewNickName)
    val timeView: TextView = itemView.findViewById(R.id.textViewTime)

    val locationView: TextView = itemView.findViewById(R.id.textViewLocationName)
    val headerView: View = itemView.findViewById(R.id.header)
    val startChatView: TextView = itemView.findViewById(R.id.textViewStartChat)

    /**
     * previous is null for the first row, so previousHeader is null and always differs from
     * currentHeader; that row gets a header whenever headers are enabled and the text is
     * non-empty.
     */
    fun bind(current: WelneTraItem?, previous: WelneTraItem?) {
        // Loads the ConstraintLayout states from XML, so the setState call in updateExpandState
        // can find R.id.expanded, R.id.collapsed and R.id.collapsed_no_description.
        rootLayout.loadLayoutDescription(R.xml.state_item_lannerex)

        Timber.d("bind()")

        val defaultHeaderString = itemView.context.getString(R.string.location_is_unavailable)
        // A missing location becomes the "unavailable" string on both sides, so two consecutive
        // rows without a location share one header.
        val previousHeader = previous?.let { it.location ?: defaultHeaderString }
        val currentHeader = current?.location ?: defaultHeaderString
        Timber.d("current header: $currentHeader")

        // A null current makes the last test false, so the header is hidden.
        if (previousHeader != currentHeader && currentHeader.isNotEmpty() && current?.enableAddressHeaders == true) {
            locationView.text = currentHeader
            headerView.visible()
        } else {
            headerView.gone()
        }

        // With a null current only the header is changed; every other view keeps whatever it
        // showed before.
        if (current != null) {
            val context = itemView.context
            updateExpandState(context, current.isExpanded, current.bh)

            val bh = current.bh
            val profile = bh.profile

            val username = bh.username
            val fullname = profile?.fullName

            // Title with nickname and fullName
            nickNameView.text = context.getString(R.string.app_nickname_format, username)
            // With no full name, the title is the formatted nickname in gold; with a full name, it
            // is that name in white.
            nickNameView.setTextColor(ContextCompat.getColor(context, if (fullname.isNullOrEmpty()) R.color.gold else R.color.white))
            nickNameView.text = if (fullname.isNullOrEmpty()) context.getString(R.string.app_nickname_format, username) else fullname

            updateDescription(context, current)

            avatarView.showBorder = false
            // Without a profile, the title is forced back to the gold nickname, and the avatar
            // becomes a colour avatar built from the username instead of a loaded image.
            if (profile != null) {
                avatarProvider.loadProfileAvatar(avatarView, profile.toAvatarModel(), true)
            } else {
                nickNameView.text = context.getString(R.string.app_nickname_format, username)
                nickNameView.setTextColor(ContextCompat.getColor(context, R.color.gold))
                avatarProvider.setAvatarColor(avatarView, ContextCompat.getColor(context, R.color.avatar_color_1), username)
            }

            // Date(Long) reads the timestamp as milliseconds since the epoch, and the shared
            // dateFormat renders it.
            val date = Date(current.bh.timestamp)
            val dateString = dateFormat.format(date)

            timeView.text = dateString

            // Only the text is set here; setClickListeners decides whether the link is visible.
            startChatView.text = context.getString(R.string.profile_message_pattern, username)

            setClickListeners(current)
        }
    }

    /**
     * Shows the profile description truncated by SeeMoreTextView, or clears and hides the view
     * when the description is null or empty.
     */
    fun updateDescription(context: Context, current: WelneTraItem) {
        val description = current.bh.profile?.description
        if (!description.isNullOrEmpty()) {
            // With more than four line breaks, the limit is the length of the first four lines
            // plus their 3 line breaks. For example, lines of 10, 20, 5 and 8 characters give 46.
            // Otherwise the limit is 160 characters.
            val newlineCharCount = description.count { it == '\n' }
            val maxLength: Int
            if (newlineCharCount > 4) {
                val lines = description.split("\n")
                maxLength = lines.take(4).sumOf { it.length } + 3
            } else {
                maxLength = 160
            }

            descriptionView.preventExpand = true
            descriptionView.setTextMaxLength(maxLength)
            val more = context.getString(R.string.profile_miniprofile_about_more_text)
            val less = context.getString(R.string.less)
            descriptionView.setSeeMoreText(more, less)
            descriptionView.setSeeMoreTextColor(R.color.gold)
            descriptionView.setContent(description)

            descriptionView.isVisible = true
        } else {
            descriptionView.text = ""
            descriptionView.isGone = true
        }
    }

    /**
     * Chooses one of the three loaded layout states: expanded wins even without a description, and
     * a collapsed row with no description gets its own state. The expanded row also gets the
     * lighter background.
     */
    fun updateExpandState(context: Context, isExpanded: Boolean, bh: BlindHandshake) {
        val profile = bh.profile

        val state = when {
            isExpanded -> R.id.expanded
            profile?.description.isNullOrEmpty() -> R.id.collapsed_no_description
            else -> R.id.collapsed
        }
        rootLayout.setState(state, 0, 0)
        val colorRes = if (isExpanded) { R.color.light_black } else { R.color.black }
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Used when a row toggles without a full bind, so the header, title, avatar and time keep
     * their current values.
     */
    fun updateCollapseState(item: WelneTraItem) {
        val context = itemView.context
        updateExpandState(context, item.isExpanded, item.bh)

        updateDescription(context, item)

        // Expanded rows allow two title lines and an unlimited description with no ellipsis;
        // collapsed rows show one line of each, cut with an ellipsis at the end.
        if (item.isExpanded) {
            nickNameView.maxLines = 2
            descriptionView.maxLines = Integer.MAX_VALUE
            descriptionView.ellipsize = null
        } else {
            nickNameView.maxLines = 1
            descriptionView.maxLines = 1
            descriptionView.ellipsize = TextUtils.TruncateAt.END
        }

        setClickListeners(item)
    }

    /**
     * Each toggle lambda reads bindingAdapterPosition at tap time, not at bind time. That value is
     * the position inside the adapter that bound this holder, not inside the outer ConcatAdapter.
     */
    fun setClickListeners(current: WelneTraItem) {
        itemView.setOnClickListener { toggleLannerex(bindingAdapterPosition) }
        descriptionView.setOnClickListener { toggleLannerex(bindingAdapterPosition) }

        avatarView.setOnClickListener { openUserPhoto(current.bh) }
        nickNameView.setOnClickListener { openProfile(current.bh) }

        // When expanded, the see-more link opens the profile; when collapsed, both the link and
        // the description toggle the row.
        if (current.isExpanded) {
            descriptionView.setOnClickMoreListener { openProfile(current.bh) }
        } else {
            descriptionView.setOnClickMoreListener { toggleLannerex(bindingAdapterPosition) }
            descriptionView.setOnClickListener { toggleLannerex(bindingAdapterPosition) }
        }

        timeView.setOnClickListener { toggleLannerex(bindingAdapterPosition) }

        // The chat link appears only on an expanded row whose profile exists and is not a bot.
        val allowMessage = if (current.isExpanded) {
            val profile = current.bh.profile
            profile != null && !isBot(profile)
        } else {
            false
        }
        startChatView.isVisible = allowMessage
        startChatView.setOnClickListener { startChat(current.bh) }
    }
}
