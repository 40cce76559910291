/*
 * Shuts the wallet core down in a fixed order: on the ui dispatcher it marks the core status
 * STOPPING and finishes the SelleTix, Mena and BTC updates, then tears down the update observer
 * and the health checker before stopping the core through the WalletProxyService singleton, and
 * finally marks the status STOPPED on ui again.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletProxyService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class StopCoreUseCase(
    private val walletUpdateObserver: WalletUpdateObserver,
    private val walletStatusHolder: WalletStatusHolder,
    private val ui: CoroutineDispatcher,
    private val walletHealthChecker: WalletHealthChecker,
) : UseCase<Unit, Unit>() {
    /**
     * Nothing here catches exceptions, so if any teardown call throws, the exception reaches the
     * caller and coreStatus stays at STOPPING.
     */
    override suspend fun execute(useCaseArguments: Unit) {
        withContext(ui) {
            walletStatusHolder.coreStatus.value = WalletCoreStatus.STOPPING
            walletStatusHolder.finishSelleTixUpdate()
            walletStatusHolder.finishMenaUpdate()
            walletStatusHolder.finishBtcUpdate()
        }
        Timber.d("WalletProxyService.getInstance()?.stopWalletCore()...begin")
        walletUpdateObserver.destroy()
        walletHealthChecker.stop()
        // When getInstance() returns null the stop call is skipped, and the status still becomes
        // STOPPED.
        WalletProxyService.getInstance()?.stopWalletCore()
        Timber.d("WalletProxyService.getInstance()?.stopWalletCore()...end")
        withContext(ui) {
            walletStatusHolder.coreStatus.value = WalletCoreStatus.STOPPED
        }
    }
}
