package sharelogs.ui

import me.solvotix.android.databinding.FragmentShareLogsBinding

/**
 * Sets the switch from checked and enables the share button only while the switch reads checked.
 */
class ShareLogsSwitchBinder(@JvmField val checked: Boolean?): (FragmentShareLogsBinding) -> Unit {

    override fun invoke(binding: FragmentShareLogsBinding) {
        // A null checked throws NullPointerException here.
        binding.sltOption.isChecked = checked!!
        binding.btShareLogs.isEnabled = binding.sltOption.isChecked
    }
}
