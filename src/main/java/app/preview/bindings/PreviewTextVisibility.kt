/*
 * Chooses between the preview's text container and its empty-state container, depending on whether
 * headline, message and link are all empty. In the empty state, it shows the nickname only when
 * there is also no photo; with a photo, it makes the photo view square by screen width, and it
 * wires the edit button. Otherwise it passes all three texts to the fragment's setters and shows
 * the text container.
 */
package app.preview.bindings

import android.view.View
import app.click.DispatchingClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentYourSolvotixBinding
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment

class PreviewTextVisibility(
    private val state: EditSolvotixViewState,
    private val fragment: PreviewSolvotixFragment
) : (FragmentYourSolvotixBinding) -> Unit {
    override fun invoke(binding: FragmentYourSolvotixBinding) {
        binding.run {
            // Hidden first, so the username stays hidden unless all three texts and the photo are
            // empty.
            username.visibility = View.GONE

            if (state.headline.isEmpty() && state.message.isEmpty() && state.link.isEmpty()) {
                if (state.photo.isEmpty()) {
                    username.visibility = View.VISIBLE
                    username.text =
                        fragment.getString(R.string.app_nickname_format, state.nickName)
                } else {
                    // The height is set to the screen width to make the view square, and
                    // requestLayout makes the changed layout params take effect.
                    imageViewPhoto.layoutParams.height =
                        fragment.requireActivity().windowManager.defaultDisplay.width
                    imageViewPhoto.requestLayout()
                }

                textContainer.gone()
                emptyTextContainer.visible()

                // The edit button gets its listener only in the empty state.
                editBtn.setOnClickListener(DispatchingClickListener(fragment))
            } else {
                emptyTextContainer.gone()

                // Any single non-empty field selects this branch, and all three setters still run;
                // with only a headline, message and link are passed as empty strings.
                fragment.setHeadline(state.headline)
                fragment.setMessage(state.message)
                fragment.setLink(state.link)

                textContainer.visible()
            }
        }
    }
}
