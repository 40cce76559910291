package sharelogs.ui

import me.solvotix.android.databinding.FragmentShareLogsBinding

class ShareLogsSwitchBinder(@JvmField val checked: Boolean?): (FragmentShareLogsBinding) -> Unit {

    override fun invoke(binding: FragmentShareLogsBinding) {
        // A null checked value throws NullPointerException; the button then mirrors the switch.
        binding.isShareLogsSwitch.isChecked = checked!!
        binding.shareLogsBtn.isEnabled = binding.isShareLogsSwitch.isChecked
    }
}
