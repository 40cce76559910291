/*
 * Attaches the edit screen's input handlers: the colour selector listener, the fragment as the
 * click handler for the avatar and the edit-photo icon, a touch listener on the avatar, and
 * back-press handling.
 */
package app.preview.bindings

import android.view.View
import androidx.activity.addCallback
import me.solvotix.android.databinding.FragmentEditBinding
import me.solvotix.android.presentation.zalnenia.edit.ColorSelectorListener
import me.solvotix.android.presentation.zalnenia.edit.EditFragment

class SetupListenersAction(
    val fragment: EditFragment
) : (FragmentEditBinding) -> Unit {
    override fun invoke(binding: FragmentEditBinding): Unit = with(binding) {
        with(fragment) {
            // set listeners
            colorSelectorView.listener = ColorSelectorListener(binding)
            // The fragment is itself the click listener, so both views share one click handler.
            val avatarClickListener: View.OnClickListener = this
            avatarView.setOnClickListener(avatarClickListener)
            imageViewEditPhoto.setOnClickListener(avatarClickListener)
            avatarView.setOnTouchListener(AvatarTouchListener())
            // handle "back" button presses with given code
            this@with.requireActivity().onBackPressedDispatcher.addCallback(this@with.viewLifecycleOwner, onBackPressed = BackPressedAction(this@with))
        }
    }
}
