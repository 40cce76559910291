/*
 * Checks that a BTC sync sets its running flag at once. It then checks that the flag is cleared
 * and a success time stored once the observer emits the core's account-updated event.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import com.gallelin.walletcore.AndroidWalletService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SynchronizeBtcAccountUseCaseTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun syncRunsUntilTheCoreReportsTheAccountUpdated() = runBlocking {
        val koin = ProgramKoin.start()
        val service = koin.get<AndroidWalletService>().apply { onCreate() }
        // The observer is created before the sync, so it is listening when the core reports back.
        koin.get<WalletUpdateObserver>().create()
        WalletKoin.createBtcWallet(koin)
        val status = koin.get<WalletStatusHolder>()

        koin.get<SynchronizeBtcAccountUseCase>().execute(Unit)
        // execute returns while the sync is still running, so the flag is still set here.
        assertTrue(status.isBtcUpdateRunning.value)
        // Waits for the first BTC update event, for at most 10 seconds, and expects it to be true.
        assertTrue(withTimeout(10_000) { koin.get<WalletUpdateObserver>().btcUpdateEvent.first() })
        assertFalse(status.isBtcUpdateRunning.value)
        assertTrue(status.lastSuccessBtcUpdateTime > 0)
        service.onDestroy()
    }
}
