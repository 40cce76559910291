package bindings

import androidx.appcompat.app.AppCompatActivity
import me.solvotix.android.databinding.FragmentHelpBackupBinding
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupFragment

/**
 * Sets up the backup help toolbar: it becomes the action bar with an up arrow, which the
 * fragment's onOptionsItemSelected handles.
 */
class BindingInitializer(private val fragment: HelpBackupFragment) : (FragmentHelpBackupBinding) -> Unit {

    override fun invoke(binding: FragmentHelpBackupBinding) {
        (fragment.requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        fragment.setHasOptionsMenu(true)
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
