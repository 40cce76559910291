package app.base

import me.solvotix.android.base.ProxApplication
import timber.log.Timber

/**
 * Called by WalletStarter once the wallet core services have started for the foreground app.
 */
class WalletStartCallback(
    private val application: ProxApplication
) : () -> Unit {
    override fun invoke() {
        Timber.d("onStarted() wallet core services started in ${application.packageName} LOG_APP LOG_WALLET")
    }
}
