/*
 * Runs a background loop that restarts BTC, SELLETIX and MENA account syncs when they look
 * stalled. Every tick compares the current time with each backend's last success time in the
 * shared WalletStatusHolder. If that gap exceeds the stale limit and the backend's running flag is
 * true, the flag is cleared and the time reset to now, so the stuck state is cleared first. If the
 * flag is already clear, the matching sync use case is started instead. start launches the loop
 * and stop cancels it.
 */
package me.solvotix.android.domain.usecase.wallet

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WalletHealthChecker(
    private val walletStatusHolder: WalletStatusHolder,
    private val synchronizeSelletixAccountUseCase: SynchronizeSelletixAccountUseCase,
    private val synchronizeMenaAccountUseCase: SynchronizeMenaAccountUseCase,
    private val synchronizeBtcAccountUseCase: SynchronizeBtcAccountUseCase
) {
    /**
     * Holds the running loop so that stop can cancel it; it is null before start and after stop.
     */
    private var job: Job? = null

    fun start() {
        Timber.d("WalletHealthChecker is started....WALLET HEALTH")
        // The first check waits one full interval, so nothing is checked in the first minute after
        // start.
        job = GlobalScope.launch(Dispatchers.IO) {
            delay(checkIntervalMillis)
            while (true) {
                Timber.d("tick....WALLET HEALTH")
                val now = System.currentTimeMillis()
                // The reads and writes of the status flags and times, and the sync calls, all run
                // on the main dispatcher.
                withContext(Dispatchers.Main) {
                    if (now - walletStatusHolder.lastSuccessBtcUpdateTime > staleAfterMillis) {
                        if (walletStatusHolder.isBtcUpdateRunning.value == true) {
                            Timber.d("BTC update stucked!!!! reboot....WALLET HEALTH")
                            walletStatusHolder.isBtcUpdateRunning.value = false
                            // Resetting the time to now makes a recovered backend look stale again
                            // on the next tick: 60000 ms later, 60000 exceeds 50000, the flag is
                            // now false, and a sync begins.
                            walletStatusHolder.lastSuccessBtcUpdateTime = now
                        } else {
                            Timber.d("too many time passed since last BTC update, let's sync....WALLET HEALTH")
                            // The sync use case returns at once if its own running flag is set,
                            // and logs any error instead of rethrowing it.
                            synchronizeBtcAccountUseCase.execute(Unit)
                        }
                    }

                    if (now - walletStatusHolder.lastSuccessSelletixUpdateTime > staleAfterMillis) {
                        if (walletStatusHolder.isSelleTixUpdateRunning.value == true) {
                            Timber.d("SELLETIX update stucked!!!! reboot....WALLET HEALTH")
                            walletStatusHolder.isSelleTixUpdateRunning.value = false
                            walletStatusHolder.lastSuccessSelletixUpdateTime = now
                        } else {
                            Timber.d("too many time passed since last SELLETIX update, let's sync....WALLET HEALTH")
                            synchronizeSelletixAccountUseCase.execute(Unit)
                        }
                    }

                    if (now - walletStatusHolder.lastSuccessMenaUpdateTime > staleAfterMillis) {
                        if (walletStatusHolder.isMenaUpdateRunning.value == true) {
                            Timber.d("MENA update stucked!!!! reboot....WALLET HEALTH")
                            walletStatusHolder.isMenaUpdateRunning.value = false
                            walletStatusHolder.lastSuccessMenaUpdateTime = now
                        } else {
                            Timber.d("too many time passed since last MENA update, let's sync....WALLET HEALTH")
                            synchronizeMenaAccountUseCase.execute(Unit)
                        }
                    }
                }

                // Ticks are one interval apart, plus however long the checks on the main thread
                // take.
                delay(checkIntervalMillis)
            }
        }
    }

    fun stop() {
        Timber.d("WalletHealthChecker is stopped....WALLET HEALTH")
        // Cancelling stops the loop at its next suspension point, such as delay; job is then
        // cleared so that a later start sets up a new loop.
        job?.cancel()
        job = null
    }

    companion object {
        private val checkIntervalMillis = TimeUnit.MINUTES.toMillis(1)
        /**
         * Because the 60-second interval is longer than the 50-second limit, a backend whose last
         * success time is unchanged since the previous tick is always past the limit on the next
         * one.
         */
        private val staleAfterMillis = TimeUnit.SECONDS.toMillis(50)
    }
}
