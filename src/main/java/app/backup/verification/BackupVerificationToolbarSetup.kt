/*
 * Configures the backup verification toolbar. It makes the toolbar the host AppCompatActivity's
 * support action bar, opts the fragment into the options menu, sets the back icon and applies
 * status bar insets to it. The cast throws if the host is not an AppCompatActivity.
 */
package app.backup.verification

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragment

class BackupVerificationToolbarSetup(
    private val fragment: BackupVerificationFragment,
) : (FragmentBackupVerificationBinding) -> Unit {
    override fun invoke(binding: FragmentBackupVerificationBinding) {
        (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
