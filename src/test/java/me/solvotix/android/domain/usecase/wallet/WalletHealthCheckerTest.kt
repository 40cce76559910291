/*
 * Starts the health checker on a fresh BTC wallet whose MENA running flag was left set. It then
 * waits until the BTC account has been synced again and the flag cleared, for at most 90 seconds
 * of real time. The main looper is drained while waiting so that work posted there can run.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import android.os.Looper
import com.gallelin.walletcore.AndroidWalletService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WalletHealthCheckerTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    /** The watchdog's first check (a minute after start): a stale account is synced again, a stuck flag is cleared. */
    @Test
    fun staleAccountIsResyncedAndStuckFlagCleared() {
        val koin = ProgramKoin.start()
        val service = koin.get<AndroidWalletService>().apply { onCreate() }
        koin.get<WalletUpdateObserver>().create()
        runBlocking { WalletKoin.createBtcWallet(koin) }
        val status = koin.get<WalletStatusHolder>()
        status.isMenaUpdateRunning.value = true // a MENA sync that never reported back

        val checker = koin.get<WalletHealthChecker>().apply { start() }
        @Suppress("OPT_IN_USAGE")
        val btcSynced = GlobalScope.async(Dispatchers.IO) { koin.get<WalletUpdateObserver>().btcUpdateEvent.first() }
        // 90 seconds leaves room past the checker's first run a minute after start.
        val deadline = System.currentTimeMillis() + 90_000
        // Loops until both outcomes hold or time runs out; the asserts below tell which one was
        // missing.
        while ((!btcSynced.isCompleted || status.isMenaUpdateRunning.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Stopped before the asserts, so the checker does not keep running after the test.
        checker.stop()
        service.onDestroy()

        // getCompleted is only read once isCompleted holds; it is the value of the BTC update
        // event.
        assertTrue(btcSynced.isCompleted && btcSynced.getCompleted())
        assertTrue(status.lastSuccessBtcUpdateTime > 0)
        assertFalse(status.isMenaUpdateRunning.value)
        assertTrue(status.lastSuccessMenaUpdateTime > 0)
    }
}
