/*
 * Makes the edit toolbar the host activity's action bar, turns on the fragment's options menu and
 * applies status bar insets to the toolbar.
 */
package app.preview.bindings

import androidx.appcompat.app.AppCompatActivity
import me.solvotix.android.databinding.FragmentEditBinding
import me.solvotix.android.presentation.zalnenia.edit.EditFragment

// prepare toolbar and ancestor activity
class ToolbarSetupAction(val fragment: EditFragment) : (FragmentEditBinding) -> Unit {
    override fun invoke(binding: FragmentEditBinding) {
        (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Without this, the fragment's options menu callbacks are not called.
        fragment.setHasOptionsMenu(true)
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
