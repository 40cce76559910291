/*
 * Fills one profile row of the list from a Profile UI state and turns taps on it into list
 * intentions. The Factory inflates the row layout and passes in the avatar provider from the
 * component provider, and bind then fills the row. bind loads the constraint state file, sets the
 * name text and color, and sets the avatar. It then picks the expanded or collapsed state, fills
 * or hides the description, and finally sets the click listeners, which report through onIntention
 * from the base class.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import me.solvotix.android.R
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.ItemLannerexDataDefaultBinding
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class ProfileSolvotixListViewHolder(
    viewBinding: ItemLannerexDataDefaultBinding,
    private val avatarProvider: AvatarProvider
) : SolvotixListViewHolder<SolvotixListItemUiState.Profile, ItemLannerexDataDefaultBinding>(viewBinding) {

    /**
     * Builds profile rows for view type 2, which differs from the 3 and 4 returned by the
     * date-period and search-info factories.
     */
    object Factory : SolvotixListViewHolder.Factory {
        override val viewType: Int
            get() = 2

        @Suppress("UNCHECKED_CAST")
        override fun newInstance(
            componentProvider: SolvotixListViewHolderComponentProvider,
            parent: ViewGroup
        ): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> {
            val binding = ItemLannerexDataDefaultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The unchecked cast lets every factory return the same wide holder type. Generics are
            // erased at runtime, so nothing checks here that only Profile states will reach bind.
            return ProfileSolvotixListViewHolder(binding, componentProvider.avatarProvider)
                as SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
        }
    }

    /**
     * Rebinds the whole row from the payload. The payload must be a Profile state, or the cast
     * throws ClassCastException.
     */
    override fun applyPayloads(payloads: Any) {
        bind(payloads as SolvotixListItemUiState.Profile)
    }

    override fun bind(uiState: SolvotixListItemUiState.Profile) {
        // The state file is loaded before the setState call below, which picks one of the states
        // it defines.
        viewBinding.rootView.loadLayoutDescription(R.xml.state_item_lannerex)
        val profile = uiState
        val nickName = profile.nickname
        val fullName = profile.fullName
            viewBinding.textViewNickName.text =
                viewBinding.root.context.getString(R.string.app_nickname_format, nickName)
            // A missing or empty full name shows the formatted nickname in gold. A full name such
            // as "Ann" shows in white.
            viewBinding.textViewNickName.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    if (fullName.isNullOrEmpty()) R.color.gold else R.color.white
                )
            )
            viewBinding.textViewNickName.text = if (fullName.isNullOrEmpty())
                viewBinding.root.context.getString(R.string.app_nickname_format, nickName)
            else
                fullName
            viewBinding.imageViewAvatar.showBorder = false
            // If loading or coloring the avatar throws, the error is only printed, so the rest of
            // the row is still bound. A null avatar gets a color placeholder built from the
            // nickname.
            try {
                if (uiState.avatar != null) {
                    avatarProvider.loadProfileAvatar(
                        viewBinding.imageViewAvatar,
                        uiState.avatar,
                        true
                    )
                } else {
                    avatarProvider.setAvatarColor(
                        viewBinding.imageViewAvatar,
                        ContextCompat.getColor(viewBinding.root.context, R.color.avatar_color_1),
                        nickName
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            viewBinding.textViewTime.text = uiState.foundTimestamp
            // Expanded wins over everything else. When collapsed, a null or empty description
            // selects collapsed_no_description, and any other description selects collapsed.
            viewBinding.rootView.setState(when {
                uiState.expanded -> R.id.expanded
                uiState.description.isNullOrEmpty() -> R.id.collapsed_no_description
                else -> R.id.collapsed
            }, 0, 0)
            viewBinding.rootView.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.rootView.context,
                    if (uiState.expanded) R.color.light_black else R.color.black
                )
            )
            // A hidden description is cleared and set to GONE, so a recycled row never shows the
            // text of the row it held before.
            if (uiState.descriptionVisible) {
                viewBinding.textViewMessage.setTextMaxLength(uiState.maxDescriptionLength)
                viewBinding.textViewMessage.setSeeMoreText(
                    viewBinding.textViewMessage.context.getString(R.string.profile_miniprofile_about_more_text),
                    viewBinding.textViewMessage.context.getString(R.string.less)
                )
                viewBinding.textViewMessage.setSeeMoreTextColor(R.color.gold)
                viewBinding.textViewMessage.setContent(uiState.description.orEmpty())
                viewBinding.textViewMessage.visibility = View.VISIBLE
            } else {
                viewBinding.textViewMessage.setText("")
                viewBinding.textViewMessage.visibility = View.GONE
            }

            // Collapsed rows cut the name and message to one line each, with the message ending in
            // an ellipsis. Expanded rows allow a two-line name and an unlimited message.
            if (!uiState.expanded) {
                viewBinding.textViewNickName.maxLines = 1
                viewBinding.textViewMessage.maxLines = 1
                viewBinding.textViewMessage.ellipsize = TextUtils.TruncateAt.END
            } else {
                viewBinding.textViewNickName.maxLines = 2
                viewBinding.textViewMessage.maxLines = Int.MAX_VALUE
                viewBinding.textViewMessage.ellipsize = null
            }
            viewBinding.textViewStartChat.text =
                viewBinding.root.context.getString(R.string.profile_message_pattern, nickName)
            viewBinding.textViewStartChat.visibility =
                if (uiState.displayStartChat) View.VISIBLE else View.GONE

            // The listeners are set again on every bind, so they capture the current uiState and
            // not one from a row bound earlier. The chat button, the message and its more link,
            // and the avatar all open a chat by nickname, while a tap on the row toggles expansion
            // by id.
            viewBinding.textViewStartChat.setOnClickListener { onIntention(SolvotixListIntention.DisplayChatNew(uiState.nickname)) }
            viewBinding.textViewMessage.setOnClickMoreListener { onIntention(SolvotixListIntention.DisplayChatNew(uiState.nickname)) }
            viewBinding.textViewMessage.setOnClickListener { onIntention(SolvotixListIntention.DisplayChatNew(uiState.nickname)) }
            viewBinding.rootView.setOnClickListener { onIntention(SolvotixListIntention.ExpandOrCollapseProfile(uiState.id)) }

            viewBinding.imageViewAvatar.setOnClickListener { onIntention(SolvotixListIntention.DisplayChatNew(uiState.nickname)) }
    }
}
