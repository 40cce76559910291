/*
 * Adapts the WalletLogger interface to Timber, forwarding each message or throwable unchanged to
 * the Timber call of the same level.
 */
package me.solvotix.android.base.util.wallet

import com.gallelin.walletcore.WalletLogger
import timber.log.Timber

class TimberWalletLogger : WalletLogger {
    override fun d(message: String) = Timber.d(message)
    override fun e(message: String) = Timber.e(message)
    override fun v(message: String) = Timber.v(message)
    override fun w(message: String) = Timber.w(message)
    override fun e(error: Throwable) = Timber.e(error)
}
