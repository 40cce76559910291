/*
 * Given the fragment's view binding, this makes the layout's toolbar the activity's support action
 * bar, turns on the fragment's options menu, sets a back navigation icon, and applies status-bar
 * insets to the toolbar. The cast throws ClassCastException unless the host activity is an
 * AppCompatActivity.
 */
package backup.words.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentBackupWordsBinding
import me.solvotix.android.presentation.backup.words.BackupWordsFragment

class BackupWordsToolbarSetup(
	@JvmField val fragment: BackupWordsFragment
) : (FragmentBackupWordsBinding) -> Unit {

	override fun invoke(binding: FragmentBackupWordsBinding) {
		(fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
		fragment.setHasOptionsMenu(true)
		binding.toolbar.setNavigationIcon(
			ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
		)
		fragment.setupStatusbarInsets(binding.toolbar)
	}
}
