/*
 * Enables the make-backup button only while the watched compound button is checked, and updates it
 * on every change.
 */
package app.backup

import android.widget.CompoundButton
import me.solvotix.android.databinding.FragmentAdditionalBackupBinding

class BackupCheckListener(
    @JvmField val binding: FragmentAdditionalBackupBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        binding.makeBackupBtn.isEnabled = isChecked
    }
}
