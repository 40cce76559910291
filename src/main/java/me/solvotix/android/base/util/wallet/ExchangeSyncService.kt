/*
 * Runs a background loop that keeps refreshing the BTC, SELLETIX and MENA exchange rates and a
 * remote balance while this started, unbound service exists. onCreate launches a single coroutine
 * and keeps its Job, and onDestroy cancels that Job, so the loop lasts only as long as the service
 * instance. Callers use the companion's start and stop. Each balance that arrives is written to
 * in-memory storage and then passed to the reward notification manager.
 */
package me.solvotix.android.base.util.wallet

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardNotificationManager
import org.koin.android.ext.android.inject
import timber.log.Timber

class ExchangeSyncService : Service() {

    private val btcExchangeRatesUseCase: GetBtcExchangeRatesUseCase by inject()
    private val selleTixExchangeRatesUseCase: GetSelleTixExchangeRatesUseCase by inject()
    private val menaExchangeRatesUseCase: GetMenaExchangeRatesUseCase by inject()
    private val distributionMemoryStorage: DistributionMemoryStorage by inject()
    private val remoteLannerexBalanceUseCase: GetRemoteLannerexBalanceUseCase by inject()
    private val selletixRewardNotificationManager: SelletixRewardNotificationManager by inject()

    /**
     * The scope is never cancelled; only the Job launched in it is, so each new loop starts in the
     * same scope.
     */
    private val scope = SupervisorCoroutineScope(Dispatchers.IO)
    /**
     * Holds the one polling coroutine; it is null before launch and after cancelJob.
     */
    private var job: Job? = null

    override fun onCreate() {
        Timber.d("onCreate() LOG_EXCHANGE")
        // Drops any Job kept from earlier, so this instance tracks at most one loop.
        cancelJob()
        // Each pass of the loop fetches the MENA rates and the balance, waits UPDATE_INTERVAL,
        // then fetches the BTC and SELLETIX rates. BTC and SELLETIX are fetched once before the loop so
        // they are not held back a full interval.
        job = scope.launch {
            btcExchangeRatesUseCase.execute(Unit)
            selleTixExchangeRatesUseCase.execute(Unit)
            while (true) {
                menaExchangeRatesUseCase.execute(Unit)
                updateDistributionBalance()
                delay(UPDATE_INTERVAL)
                btcExchangeRatesUseCase.execute(Unit)
                selleTixExchangeRatesUseCase.execute(Unit)
            }
        }
    }

    private suspend fun updateDistributionBalance() {
        Timber.d("updateDistributionBalance() DISTRIBUTION")
        // A failed or non-Success output, or a null result, gives null, and storage and
        // notification are left unchanged for this pass.
        val res = (remoteLannerexBalanceUseCase.execute(Unit) as? Output.Success)?.result as LannerexBalanceData?
        res?.let {
            Timber.d("updateDistributionBalance() need to get data...DISTRIBUTION")
            distributionMemoryStorage.setLannerexBalance(it.totalProxxingsNeed, it.proxxings)
            selletixRewardNotificationManager.showNotification(it)
        }
    }

    private fun cancelJob() {
        // Any exception thrown while cancelling is swallowed, so onCreate and onDestroy always go
        // on.
        runCatching {
            job?.cancel()
            job = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy() LOG_EXCHANGE")
        cancelJob()
    }

    /**
     * Binding is not supported, so the service runs only through startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // and restarts the loop.
        return START_STICKY
    }

    companion object {
        /**
         * The interval is in milliseconds: 30_000 means 30 seconds between the MENA and balance
         * step and the next BTC and SELLETIX step.
         */
        const val UPDATE_INTERVAL = 30_000L

        fun start(context: Context) {
            Timber.d("start() LOG_EXCHANGE")
            // A refused start, for example a background start the platform disallows, is swallowed
            // here, and only the log line remains.
            runCatching { context.startService(Intent(context, ExchangeSyncService::class.java)) }
        }

        fun stop(context: Context) {
            Timber.d("stop() LOG_EXCHANGE")
            context.stopService(Intent(context, ExchangeSyncService::class.java))
        }
    }
}
