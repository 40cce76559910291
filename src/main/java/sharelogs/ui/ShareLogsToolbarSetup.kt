/*
 * Given the fragment's view binding, this makes the layout's toolbar the activity's support action
 * bar, turns on the fragment's options menu, sets a back navigation icon, and applies status-bar
 * insets to the toolbar. The cast throws ClassCastException unless the host activity is a
 * HomeActivity.
 */
package sharelogs.ui

import androidx.core.content.ContextCompat

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentShareLogsBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment

class ShareLogsToolbarSetup(@JvmField val fragment: ShareLogsFragment) : (FragmentShareLogsBinding) -> Unit {

	override fun invoke(binding: FragmentShareLogsBinding) {
		(fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
		fragment.setHasOptionsMenu(true)
		binding.toolbar.setNavigationIcon(
			ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
		)
		fragment.setupStatusbarInsets(binding.toolbar)
	}
}
