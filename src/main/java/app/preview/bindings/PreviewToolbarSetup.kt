/*
 * Sets the preview toolbar up as the activity's action bar, colored from the state. It first
 * stores the window's current status bar color in previewViewModel, then enables the options menu,
 * tints the back arrow and title with toolbarTextColor, paints the background with colorId, and
 * finally hands the toolbar to the fragment's status bar inset setup.
 */
package app.preview.bindings

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentYourSolvotixBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment

class PreviewToolbarSetup(
    private val fragment: PreviewSolvotixFragment,
    private val state: EditSolvotixViewState
) : (FragmentYourSolvotixBinding) -> Unit {
    override fun invoke(binding: FragmentYourSolvotixBinding) {
        // This is read before the rest of this setup runs, so it records the status bar color from
        // the moment the preview is bound.
        fragment.previewViewModel.statusBarBackupColor =
            fragment.requireActivity().window.statusBarColor

        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        // The cast on the line above throws ClassCastException unless the host activity is
        // HomeActivity.
        fragment.setHasOptionsMenu(true)
        binding.run {
            // If getDrawable returns null, the safe call skips the tint and the navigation icon
            // becomes null.
            toolbar.navigationIcon =
                (ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_arrow_left_blue
                ))?.apply {
                    // The qualifier is needed because inside apply the receiver is the Drawable,
                    // whose own state property would shadow the view state.
                    setTint(this@PreviewToolbarSetup.state.toolbarTextColor)
                }

            binding.toolbar.setTitleTextColor(state.toolbarTextColor)
            binding.toolbar.setBackgroundColor(state.colorId)
            fragment.setupStatusbarInsets(toolbar)
        }
    }
}
