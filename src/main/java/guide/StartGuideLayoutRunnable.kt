package guide

import android.view.View
import me.solvotix.android.databinding.FragmentStartGuideBinding
import timber.log.Timber

/**
 * Hides the start guide's description and info block while the keyboard shows, and shows them
 * again when it hides (the same work as the keyboard branch of app/installation/InstallationTask).
 */
class StartGuideLayoutRunnable(
    private val show: Boolean,
    private val binding: FragmentStartGuideBinding
) : Runnable {
    override fun run() {
        Timber.i("addKeyboardInsetListener..." + show)
        binding.description.visibility = if (show) View.GONE else View.VISIBLE
        binding.blockInfo.visibility = if (show) View.GONE else View.VISIBLE
    }
}
