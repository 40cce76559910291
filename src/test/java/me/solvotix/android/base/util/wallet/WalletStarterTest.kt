package me.solvotix.android.base.util.wallet

import android.os.Looper
import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.WalletProxyService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.di.ProgramKoin
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreStatus
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WalletStarterTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    /** A signed-in user's wallet: onStart starts the core and its services (sync included: STARTED), onStop stops it a minute later. */
    @Test
    fun startRunsTheCoreServicesAndStopEndsAtStopped() {
        val koin = ProgramKoin.start()
        val service = koin.get<AndroidWalletService>().apply { onCreate() }
        runBlocking { signedInWallet(koin, "alice") }
        val settings = koin.get<WalletSettingsRepo>()
        val menaIndex = settings.getMENAAccountIndex()
        settings.setMENAAccountIndex(menaIndex + 5) // a stale index the sync puts right
        val status = koin.get<WalletStatusHolder>().coreStatus

        var started = false
        koin.get<WalletStarter>().onStart { started = true }
        idleUntil(30) { started }
        assertEquals(WalletCoreStatus.STARTED, status.value)
        assertTrue(WalletProxyService.getInstance()!!.isStarted)
        assertEquals(menaIndex, settings.getMENAAccountIndex())

        koin.get<WalletStarter>().onStop()
        idleUntil(75) { status.value == WalletCoreStatus.STOPPED }
        assertEquals(WalletCoreStatus.STOPPED, status.value)
        assertFalse(WalletProxyService.getInstance()!!.isStarted)
        service.onDestroy()
    }

    /** A signed-in user whose profile row is gone: the sync throws, and the services start as on a failed sync (STARTED). */
    @Test
    fun aSyncThatThrowsStillEndsAtStarted() {
        val koin = ProgramKoin.start()
        val service = koin.get<AndroidWalletService>().apply { onCreate() }
        runBlocking { ProgramKoin.createWallet(koin, label = "bob") }
        koin.get<ProfileRepository>().nickname = "bob" // no profile row: the sync finds no nickname and throws

        var started = false
        koin.get<WalletStarter>().onStart { started = true }
        idleUntil(30) { started }
        assertEquals(WalletCoreStatus.STARTED, koin.get<WalletStatusHolder>().coreStatus.value)
        service.onDestroy()
    }

    /** The caller's coroutine is cancelled as the services start (its screen gone): they start all the same, STARTED. */
    @Test
    fun servicesStartedByACancelledCallerEndAtStarted() {
        val koin = ProgramKoin.start()
        val service = koin.get<AndroidWalletService>().apply { onCreate() }
        runBlocking { signedInWallet(koin, "carl") }

        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { koin.get<StartCoreServicesUseCase>().execute(Unit) }.cancel()
        val status = koin.get<WalletStatusHolder>().coreStatus
        idleUntil(30) { status.value == WalletCoreStatus.STARTED }
        assertEquals(WalletCoreStatus.STARTED, status.value)
        service.onDestroy()
    }

    companion object {
        fun idleUntil(seconds: Int, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        /** The wallet as onboarding makes it, then the user's profile under the same nickname. */
        suspend fun signedInWallet(koin: Koin, nickname: String): String {
            val words = ProgramKoin.createWallet(koin, label = nickname)
            val id = koin.get<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = nickname, version = 1))
            koin.get<ProfileRepository>().apply { this.nickname = nickname; profileId = id }
            return words
        }
    }
}
