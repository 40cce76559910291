/*
 * Starts and stops the wallet core as the caller moves to and from the foreground. onStart cancels
 * any pending stop and registers a one-shot observer on the core status. Once that status reads
 * STOPPED, the observer starts the core, initialises the database and, if a nickname is set,
 * starts core services before running the callback on the main thread. onStop cancels the start,
 * removes the observer and schedules a core stop after a countdown, so an onStart within that
 * window keeps the core running.
 */
package me.solvotix.android.base.util.wallet

import androidx.lifecycle.Observer
import com.gallelin.walletcore.AndroidWalletService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import me.solvotix.android.domain.usecase.wallet.StopCoreUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreStatus
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import timber.log.Timber

class WalletStarter(
    private val androidWalletService: AndroidWalletService,
    private val walletStatusHolder: WalletStatusHolder,
    private val singleThreadDispatcher: CoroutineDispatcher,
    private val initDbUseCase: InitDbUseCase,
    private val profileRepo: ProfileRepository,
    private val scope: CoroutineScope,
    private val startCoreServicesUseCase: StartCoreServicesUseCase,
    private val stopCoreUseCase: StopCoreUseCase
) {

    companion object {
        const val WALLET_DELAY_BEFORE_INIT = 3000L
        const val TICK_DELAY_MS = 1000L
        /**
         * Number of ticks onStop waits before stopping the core; 60 ticks of TICK_DELAY_MS make
         * about 60 seconds.
         */
        const val DELAY_BEFORE_STOP_CORE_SEC = 60
    }

    /**
     * Pending delayed stop from onStop, cancelled by onStart.
     */
    private var stopJob: Job? = null
    private var startJob: Job? = null
    private var coreStatusObserver: Observer<WalletCoreStatus>? = null

    fun onStart(onStarted: () -> Unit = {}) {
        stopJob?.cancel()
        stopJob = null
        // Starts the core once it reports STOPPED, then detaches itself
        coreStatusObserver = object : Observer<WalletCoreStatus> {
            override fun onChanged(status: WalletCoreStatus?) {
                if (status == WalletCoreStatus.STOPPED) {
                    Timber.d("walletCore just stopped...let's start! LOG_APP")
                    // Core start and database init run one after the other on the single-thread
                    // dispatcher, so init always follows startWalletCore.
                    scope.launch(singleThreadDispatcher) {
                        androidWalletService.startWalletCore()
                        initDbUseCase.execute(Unit)
                        // With a blank nickname, core services are not started and onStarted is
                        // never called.
                        if (!profileRepo.nickname.isBlank()) {
                            scope.launch {
                                startCoreServicesUseCase.execute(Unit)
                                withContext(Dispatchers.Main) {
                                    onStarted()
                                }
                            }
                        }
                    }
                    // Removing the observer here makes it act at most once per onStart, so later
                    // STOPPED values do not restart the core.
                    walletStatusHolder.coreStatus.removeObserver(this)
                }
            }
        }
        startJob = scope.launch(singleThreadDispatcher) {
            Timber.d("coreStatus: ${walletStatusHolder.coreStatus.value} LOG_APP")
            // observeForever must be called on the main thread, hence the switch away from the
            // single-thread dispatcher.
            withContext(Dispatchers.Main) {
                // If the status is already STOPPED, LiveData delivers that value on registration,
                // so the core starts right away.
                walletStatusHolder.coreStatus.observeForever(coreStatusObserver!!)
            }
        }
    }

    fun onStop() {
        startJob?.cancel()
        startJob = null
        coreStatusObserver?.let {
            walletStatusHolder.coreStatus.removeObserver(it)
        }
        // Cancelling this job during the countdown, as onStart does, skips stopCoreUseCase.
        stopJob = scope.launch {
            for (i in DELAY_BEFORE_STOP_CORE_SEC downTo 1) {
                delay(TICK_DELAY_MS)
            }
            Timber.d("Stopping core due to inactivity...LOG_APP")
            stopCoreUseCase.execute(Unit)
        }
    }
}
