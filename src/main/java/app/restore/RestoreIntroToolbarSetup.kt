/*
 * Gives the restore intro screen its toolbar as the AppCompatActivity action bar, enables the
 * options menu, shows ic_back as the navigation icon and colours the status bar black.
 * requireActivity and requireContext throw if the fragment is not attached, so it must run after
 * attachment.
 */
package app.restore

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentRestoreAccountIntroBinding
import me.solvotix.android.presentation.onboarding.restore.RestoreIntroFragment

class RestoreIntroToolbarSetup(
    private val fragment: RestoreIntroFragment
) : (FragmentRestoreAccountIntroBinding) -> Unit {
    override fun invoke(binding: FragmentRestoreAccountIntroBinding) {
        (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        fragment.requireActivity().window.statusBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
    }
}
