package me.solvotix.android.presentation.zalnenia.settings

/**
 * State of the debug screen: whether full logging is on, and whether the wallet repair may be
 * started (isProgress is false while DebugViewModel.repairWallet runs).
 */
data class DebugState(
    val isFullLoggingEnabled: Boolean = false,
    val isProgress: Boolean = true
) {
    val repairWalletEnabled: Boolean get() = isProgress
}
