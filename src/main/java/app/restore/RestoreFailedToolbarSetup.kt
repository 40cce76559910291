/*
 * Sets up the restore-failed screen's toolbar: it becomes the hosting AppCompatActivity's action
 * bar, the fragment's options menu is turned on, ic_back is the navigation icon and the status bar
 * turns black. It must run while the fragment is attached, because requireActivity and
 * requireContext throw otherwise.
 */
package app.restore

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentRestoreAccountFailedBinding
import me.solvotix.android.presentation.onboarding.restore.RestoreFailedFragment

class RestoreFailedToolbarSetup(
    private val fragment: RestoreFailedFragment
) : (FragmentRestoreAccountFailedBinding) -> Unit {
    override fun invoke(binding: FragmentRestoreAccountFailedBinding) {
        (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        fragment.requireActivity().window.statusBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
    }
}
