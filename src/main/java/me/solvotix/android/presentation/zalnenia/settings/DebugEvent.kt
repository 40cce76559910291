/*
 * Marks debug-screen events; `WalletRepaired` carries whether the repair succeeded.
 */
package me.solvotix.android.presentation.zalnenia.settings

sealed interface DebugEvent {
    data class WalletRepaired(val success:Boolean) : DebugEvent
}
