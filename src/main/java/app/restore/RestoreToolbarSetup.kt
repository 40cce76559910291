/*
 * Installs the restore screen's toolbar as the AppCompatActivity action bar, enables the options
 * menu, sets ic_back as navigation icon and paints the status bar black. It needs an attached
 * fragment, since requireActivity and requireContext throw otherwise.
 */
package app.restore

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentRestoreAccountBinding
import me.solvotix.android.presentation.onboarding.restore.RestoreFragment

class RestoreToolbarSetup(
    private val fragment: RestoreFragment
) : (FragmentRestoreAccountBinding) -> Unit {
    override fun invoke(binding: FragmentRestoreAccountBinding) {
        (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        fragment.requireActivity().window.statusBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
    }
}
