/*
 * Routes checkbox changes from two screens through one listener. Each public constructor passes a
 * fixed kind tag to the private constructor, and onCheckedChanged branches on that tag, casting
 * binding and host back to the types that constructor took.
 */
package app.ui.listeners

import android.content.Context
import android.widget.CompoundButton
import me.solvotix.android.R
import me.solvotix.android.databinding.DialogBackupCancelBinding
import me.solvotix.android.databinding.FragmentShareLogsBinding
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment

/**
 * Kind 0 pairs DialogBackupCancelBinding with Context, and every other kind pairs
 * FragmentShareLogsBinding with ShareLogsFragment. The constructor is private, so the casts in
 * onCheckedChanged match for every instance built here.
 */
class MultiCheckedChangeListener private constructor(val kind: Int, val binding: Any, val host: Any) :
    CompoundButton.OnCheckedChangeListener {

    constructor(binding: DialogBackupCancelBinding, host: Context) : this(0, binding, host)
    constructor(binding: FragmentShareLogsBinding, host: ShareLogsFragment) : this(1, binding, host)

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                binding as DialogBackupCancelBinding
                host as Context
                binding.positiveBtn.isEnabled = isChecked
                // For example, unchecking disables positiveBtn and sets its text to main_red_40,
                // and checking enables it again with main_red.
                binding.positiveBtn.setTextColor(
                    host.getColor(
                        if (isChecked) {
                            R.color.main_red
                        } else {
                            R.color.main_red_40
                        }
                    )
                )
            }
            else -> {
                binding as FragmentShareLogsBinding
                host as ShareLogsFragment
                binding.btShareLogs.isEnabled = isChecked
                // The checked state both enables btShareLogs and is saved through logsViewModel,
                // so the button follows the setting the view model saves.
                host.logsViewModel.saveIsLogEnable(isChecked)
            }
        }
    }
}
