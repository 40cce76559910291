/*
 * Runs the Selletix and MENA account syncs together and waits until the observer reports both.
 * Then it checks that neither running flag is left set and that both success times were stored.
 * The collectors are started before the syncs so that neither event is missed.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.AndroidWalletService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.di.ProgramKoin
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SynchronizeSelletixMenaTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun selletixAndMenaAccountsSyncUntilTheCoreReportsThem() = runBlocking {
        val koin = ProgramKoin.start()
        val service = koin.get<AndroidWalletService>().apply { onCreate() }
        val observer = koin.get<WalletUpdateObserver>().apply { create() }
        ProgramKoin.createWallet(koin)
        val status = koin.get<WalletStatusHolder>()
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // collecting before the syncs below start.
        val selletix = async(start = CoroutineStart.UNDISPATCHED) { observer.selletixUpdateEvent.first() }
        val mena = async(start = CoroutineStart.UNDISPATCHED) { observer.menaUpdateEvent.first() }

        // Both syncs are started before either event is awaited; they run side by side.
        koin.get<SynchronizeSelletixAccountUseCase>().execute(Unit)
        koin.get<SynchronizeMenaAccountUseCase>().execute(Unit)
        // One 10-second limit covers both waits; if the Selletix event is false, the MENA one is
        // not awaited.
        assertTrue(withTimeout(10_000) { selletix.await() && mena.await() })
        assertFalse(status.isSelleTixUpdateRunning.value || status.isMenaUpdateRunning.value)
        assertTrue(status.lastSuccessSelletixUpdateTime > 0 && status.lastSuccessMenaUpdateTime > 0)
        service.onDestroy()
    }
}
