/*
 * Given the fragment's view binding, this attaches a MultiCheckedChangeListener built from the
 * binding and fragment to the switch, and a DispatchingClickListener built from the fragment to
 * the share button.
 */
package sharelogs.ui

import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiCheckedChangeListener

import me.solvotix.android.databinding.FragmentShareLogsBinding
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment

class ShareLogsListenersBinder(
    @JvmField val fragment: ShareLogsFragment
): (FragmentShareLogsBinding) -> Unit {

    override fun invoke(binding: FragmentShareLogsBinding) {
        binding.sltOption.setOnCheckedChangeListener(MultiCheckedChangeListener(binding, fragment))
        binding.btShareLogs.setOnClickListener(DispatchingClickListener(fragment))
    }
}
