/*
 * Colours the support sheet's toolbar from the fragment's args and stores the derived colours on
 * the fragment. toolbarColor is set first because the text colour, the dialog's status bar and the
 * toolbar background all read it. toolbarTextColor is then taken from avatarProvider and used for
 * the title and the back icon.
 */
package app.lannerex

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSupportUserBinding
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

class SupportUserToolbarBinder(val fragment: SupportUserFragment) :
        (FragmentSupportUserBinding) -> Unit {

    override fun invoke(binding: FragmentSupportUserBinding) {
        with(binding) {
            textViewToolbarTitle.text = fragment.getString(R.string.user_profile_support_title, fragment.args.nickname)
            // A colorId of 0 falls back to avatar_color_1. Any other value is used directly as a
            // colour int, for example 0xFF2196F3 stays as it is.
            fragment.toolbarColor = if (fragment.args.colorId == 0)
                ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1)
            else
                fragment.args.colorId
            // This value is read from the activity window, but the change two lines below goes to
            // the dialog window.
            fragment.statusBarBackupColor = fragment.requireActivity().window.statusBarColor
            fragment.toolbarTextColor = fragment.avatarProvider.getToolbarTextColor(fragment.toolbarColor)
            // If the fragment has no dialog or window, the status bar colour is left as it is.
            fragment.dialog?.window?.statusBarColor = fragment.toolbarColor
            toolbar.setBackgroundColor(fragment.toolbarColor)
            textViewToolbarTitle.setTextColor(fragment.toolbarTextColor)
            ImageViewCompat.setImageTintList(buttonBack, ColorStateList.valueOf(fragment.toolbarTextColor))
        }
    }
}
