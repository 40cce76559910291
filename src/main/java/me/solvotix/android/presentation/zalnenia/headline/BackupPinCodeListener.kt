/*
 * Connects the PIN dialog to this tab: a correct PIN triggers onBackup on the fragment's
 * viewModel, and canceling does nothing.
 */
package me.solvotix.android.presentation.zalnenia.headline

import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment

class BackupPinCodeListener(private val fragment: SolvotixTabFragment) : BottomSheetPinCodeDialogFragment.OnPinCodeListener {
    override fun correctPinEntered() = fragment.viewModel.onBackup()

    override fun canceled() {
        // do nothing
    }
}
