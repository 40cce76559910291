/*
 * Sets up the backup-success screen's toolbar from its view binding, as a one-argument function
 * object.
 */
package app.statusui

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Lambda
import me.solvotix.android.databinding.FragmentBackupSuccessfullyBinding
import me.solvotix.android.presentation.backup.successfully.BackupSuccessfullyFragment

class ToolbarBindingLambda(
  val fragment: BackupSuccessfullyFragment
) : Lambda<Unit>(1), Function1<FragmentBackupSuccessfullyBinding, Unit> {
  override fun invoke(binding: FragmentBackupSuccessfullyBinding) {
    (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
    fragment.setHasOptionsMenu(true)
    val toolbar = binding.toolbar
    fragment.setupStatusbarInsets(toolbar)
  }
}
