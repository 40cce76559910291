/*
 * Four lifecycle states of the wallet core, including the transitional starting and stopping
 * states.
 */
package me.solvotix.android.domain.usecase.wallet

enum class WalletCoreStatus {
    STOPPED,
    STARTING,
    STARTED,
    STOPPING
}
