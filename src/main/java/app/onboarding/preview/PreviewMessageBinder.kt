/*
 * Sets up the preview's about-text view from an optional message. It is applied as a function to
 * the fragment's view binding and uses the fragment only to resolve strings.
 */
package app.onboarding.preview

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.databinding.FragmentPreviewProfileOnboardingBinding
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragment

class PreviewMessageBinder(
    private val message: String?,
    private val fragment: PreviewProfileOnboardingFragment
) : (FragmentPreviewProfileOnboardingBinding) -> Unit {

    override fun invoke(binding: FragmentPreviewProfileOnboardingBinding) {
        // A null or empty message takes the run branch and hides the view, so "" never shows a
        // blank block. Any other text is shown collapsed with expand and collapse labels.
        message?.takeIf { it.isNotEmpty() }?.let {
            // The text is cut at 150 characters, with the see-more label offered to open the rest.
            binding.textViewMessage.setTextMaxLength(150)
            binding.textViewMessage.setSeeMoreText(
                fragment.getString(R.string.profile_miniprofile_about_more_text),
                fragment.getString(R.string.less)
            )
            binding.textViewMessage.setSeeMoreTextColor(R.color.gold)
            binding.textViewMessage.setContent(it)
        } ?: run {
            binding.textViewMessage.gone()
        }
    }
}
