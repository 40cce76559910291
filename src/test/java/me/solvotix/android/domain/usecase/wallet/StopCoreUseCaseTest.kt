/*
 * Checks that stopping the wallet core moves the shared status from STARTED through STOPPING to
 * STOPPED, and leaves the proxy service not started. The use case runs on an IO thread while the
 * test drains the main looper. Status changes made on the main thread reach the observer only when
 * that looper runs.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import android.os.Looper
import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.WalletProxyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class StopCoreUseCaseTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun stoppingTheCoreEndsAtStopped() {
        val koin = ProgramKoin.start()
        koin.get<AndroidWalletService>().startWalletCore()
        // Seeding STARTED makes it the first value observeForever delivers, since LiveData hands a
        // new observer its current value.
        val status = koin.get<WalletStatusHolder>().apply { coreStatus.value = WalletCoreStatus.STARTED }
        assertTrue(WalletProxyService.getInstance()!!.isStarted)
        val seen = mutableListOf<WalletCoreStatus?>()
        status.coreStatus.observeForever { seen.add(it) }

        @Suppress("OPT_IN_USAGE")
        val stop = GlobalScope.async(Dispatchers.IO) { koin.get<StopCoreUseCase>().execute(Unit) }
        // Drains pending main-thread work until the stop finishes; without this the STOPPING and
        // STOPPED posts would never run.
        while (!stop.isCompleted) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(WalletCoreStatus.STARTED, WalletCoreStatus.STOPPING, WalletCoreStatus.STOPPED), seen)
        assertFalse(WalletProxyService.getInstance()!!.isStarted)
    }
}
