/*
 * Fills the onboarding profile preview from an EditSolvotixViewState: toolbar colours, nickname
 * link, text block, and a photo or letter avatar with matching button and title. The text block
 * and the photo choice run in that order. The photo branch runs second and hides messageLink again
 * whatever the text step set, so it takes priority. The binder writes a default colour back into
 * the state it was given.
 */
package app.onboarding.preview

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.text.take
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentPreviewProfileOnboardingBinding
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragment

class PreviewProfileBinder(
    private val state: EditSolvotixViewState,
    private val fragment: PreviewProfileOnboardingFragment
) : (FragmentPreviewProfileOnboardingBinding) -> Unit {

    override fun invoke(binding: FragmentPreviewProfileOnboardingBinding) {
        // A colorId of 0 counts as unset and is replaced by avatar_color_1. It is stored back in
        // the state, so the toolbar and the avatar circle later in this method use the same
        // colour.
        if (state.colorId == 0) {
            state.colorId = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.avatar_color_1
            )
        }
        binding.toolbar.setBackgroundColor(state.colorId)
        binding.userNameDeviceToolbar.setTextColor(state.toolbarTextColor)

        // The nickname goes into a format string. It is visible only when headline, message and
        // link are all empty and no photo is shown.
        binding.messageLink.text = fragment.getString(
            R.string.app_nickname_format,
            state.nickName
        )
        binding.iconRead.setColorFilter(state.toolbarTextColor)
        binding.iconBack.setColorFilter(state.toolbarTextColor)
        val photo = state.photo
        // If any one of the three texts is non-empty, all three are passed to the fragment, even
        // empty ones. For example, headline "" with message "hi" still sets an empty headline and
        // link.
        if (state.headline.isNotEmpty() || state.message.isNotEmpty() || state.link.isNotEmpty()) {
            fragment.setHeadline(state.headline)
            fragment.setMessage(state.message)
            fragment.setLink(state.link)
            binding.textContainer.visible()
            binding.messageLink.gone()
        } else {
            binding.textContainer.gone()
            binding.messageLink.visible()
        }
        // Show the photo when one is set and not marked as deleted, otherwise the letter avatar
        if (photo.isNotEmpty() && fragment.sharedViewModel.isDeletedPhotoLD.value == false) {
            // фото
            fragment.avatarProvider.loadPhoto(binding.imageViewPhoto, photo)
            // This branch runs only when the deleted-photo value is exactly false. A null value
            // goes to the letter avatar.
            binding.imageViewPhoto.visibility = View.VISIBLE
            binding.avatarView.visibility = View.GONE
            // The edit button is offered only when there is no photo.
            binding.editSolvotixBtn.visibility = View.GONE

            // bottom interface
            binding.meetTheWorldBtn.setBackgroundResource(R.drawable.bg_gold_btn)
            binding.meetTheWorldBtn.setTextColor(fragment.resources.getColor(R.color.black))
            binding.meetTheWorldBtn.text = fragment.getString(R.string.onboarding_preview_profile_i_love_it_btn)
            binding.title.text = fragment.getString(R.string.onboarding_preview_profile_title_meet_the_world)
            binding.messageLink.gone()
        } else {
            // аватар
            binding.avatarView.letter = state.nickName.take(1).toUpperCase(Locale.getDefault())
            binding.avatarView.setCircleColor(state.colorId)

            binding.imageViewPhoto.visibility = View.GONE
            binding.avatarView.visibility = View.VISIBLE
            // Centering applies only in the avatar branch and is not undone in the photo branch,
            // where the link is hidden anyway.
            binding.messageLink.gravity = Gravity.CENTER
            binding.editSolvotixBtn.visibility = View.VISIBLE

            // bottom interface
            binding.meetTheWorldBtn.setBackgroundResource(R.drawable.bg_light_black_btn_onboarding)
            binding.meetTheWorldBtn.setTextColor(fragment.resources.getColor(R.color.gold))
            binding.meetTheWorldBtn.text = fragment.getString(R.string.onboarding_preview_profile_im_ok_with_it_btn)
            // The avatar branch has no messageLink call, so the link keeps whatever visibility the
            // text step gave it.
            binding.title.text = fragment.getString(R.string.onboarding_preview_profile_title_not_avatar)
        }
    }
}
