/*
 * Sets up the fragment's toolbar when invoked with its view binding: it becomes the activity's
 * support action bar, the options menu is enabled, a back icon is set and status-bar insets are
 * applied.
 */
package app.backup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentAdditionalBackupBinding
import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupFragment

class AdditionalBackupToolbarSetup(
    @JvmField val fragment: AdditionalBackupFragment
) : (FragmentAdditionalBackupBinding) -> Unit {

    override fun invoke(binding: FragmentAdditionalBackupBinding) {
        with(binding) {
            (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            fragment.setHasOptionsMenu(true)
            toolbar.navigationIcon =
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
            fragment.setupStatusbarInsets(toolbar)
        }
    }
}
