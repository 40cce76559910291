/*
 * Called with the intro screen's binding, it makes the toolbar the host activity's support action
 * bar, turns on the fragment's options menu and applies status bar insets to that toolbar.
 */
package app.ui.listeners

import androidx.appcompat.app.AppCompatActivity
import me.solvotix.android.databinding.FragmentBackupVerifyIntroBinding
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyIntroFragment

class BackupVerifyToolbarInitializer(private val fragment: BackupVerifyIntroFragment) :
    (FragmentBackupVerifyIntroBinding) -> Unit {

    override fun invoke(binding: FragmentBackupVerifyIntroBinding) {
        (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
