/*
 * Styles the bot description toolbar and status bar from the colour ids on the fragment's botType
 * argument, and makes the back arrow run FragmentClickHandler. The activity window's status bar
 * colour is saved on the fragment before the dialog window's colour is changed.
 */
package app.presentation.whosaround

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.statusui.FragmentClickHandler
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSolvotixBotDescriptionBinding
import me.solvotix.android.presentation.whosaround.SolvotixBotDescriptionFragment

class BotDescriptionToolbarSetup(private val fragment: SolvotixBotDescriptionFragment) :
    (FragmentSolvotixBotDescriptionBinding) -> Unit {
    override fun invoke(binding: FragmentSolvotixBotDescriptionBinding) {
        fragment.setHasOptionsMenu(true)

        val shareIcon = binding.iconShare
        shareIcon.setColorFilter(
            fragment.resources.getColor(fragment.args.botType.colorElementShareId))

        // getDrawable may return null; then tinting is skipped and the toolbar gets no navigation
        // icon.
        val icon: Drawable? = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        icon?.setTint(fragment.resources.getColor(fragment.args.botType.colorElementToolbarId))
        binding.toolbar.navigationIcon = icon
        binding.toolbar.setTitleTextColor(
            fragment.resources.getColor(fragment.args.botType.colorElementToolbarId))
        binding.toolbar.setBackgroundColor(
            fragment.resources.getColor(fragment.args.botType.colorToolbarId))
        binding.toolbar.setNavigationOnClickListener(FragmentClickHandler(fragment))

        val window = fragment.requireActivity().window
        // Read from the activity window, which is not the window recoloured below.
        fragment.statusBarBackupColor = window.statusBarColor

        // Has no effect when the fragment has no dialog or that dialog has no window.
        fragment.dialog?.window?.statusBarColor = ContextCompat.getColor(
            fragment.requireContext(), fragment.args.botType.colorToolbarId)
    }
}
