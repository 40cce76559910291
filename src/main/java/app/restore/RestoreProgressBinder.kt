/*
 * Switches the restore screen between busy and idle. A progress of zero or more shows the
 * indicator and hides next and back; a negative value such as the posted -1 hides the indicator
 * and shows next, leaving back as it was.
 */
package app.restore

import android.view.View
import me.solvotix.android.databinding.FragmentRestoreAccountBinding

class RestoreProgressBinder(
    private val progress: Int
) : (FragmentRestoreAccountBinding) -> Unit {
    override fun invoke(binding: FragmentRestoreAccountBinding) {
        if (progress >= 0) {
            binding.progressIndicator.visibility = View.VISIBLE
            binding.nextButton.visibility = View.INVISIBLE
            binding.backBtn.visibility = View.INVISIBLE
        } else {
            binding.progressIndicator.visibility = View.INVISIBLE
            binding.nextButton.visibility = View.VISIBLE
        }
    }
}
