/*
 * Fills the preview's collapsible message view with a 100-character limit, localized "more" and
 * "less" labels and a gold label colour; an empty message hides the view.
 */
package app.preview.bindings

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.databinding.FragmentYourSolvotixBinding
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment

class MessageBindingAction(
    val message: String,
    val fragment: PreviewSolvotixFragment
) : (FragmentYourSolvotixBinding) -> Unit {
    override fun invoke(b: FragmentYourSolvotixBinding) {
        if (message.isNotEmpty()) {
            // The limit, labels and colour are set before setContent receives the message.
            b.textViewMessage.setTextMaxLength(100)
            b.textViewMessage.setSeeMoreText(
                fragment.getString(R.string.profile_miniprofile_about_more_text),
                fragment.getString(R.string.less)
            )
            b.textViewMessage.setSeeMoreTextColor(R.color.gold)
            b.textViewMessage.setContent(message)
        } else {
            // With no message, nothing is configured and the view is hidden.
            b.textViewMessage.gone()
        }
    }
}
