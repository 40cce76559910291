package me.solvotix.android.domain.usecase

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import kotlinx.coroutines.runBlocking
import me.solvotix.android.base.util.wallet.WalletStarterTest
import me.solvotix.android.di.ProgramKoin
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.onboarding.startguide.model.RegistrationModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/** Bots near a point through the session-token repos: a stale token is refreshed once on 401 and the request retried. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class SessionTokenTest {
    private val backend = StubBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remoteconfig.solvotix_host")
        backend.stop()
    }

    @Test
    fun staleTokenIsRefreshedAndBotsNearAPointAreStored() = runBlocking {
        System.setProperty("remoteconfig.solvotix_host", backend.url)
        val koin = ProgramKoin.start()
        WalletStarterTest.signedInWallet(koin, "ivan")
        val signed = (koin.get<CachedSignatureUseCase>().execute(Unit) as Output.Success).result
        val account = RegistrationModel("ivan", signed.publicKey!!, signed.signedMessage!!, "en", "1.0")
        assertTrue(koin.get<CreateAccountUseCase>().execute(account) is Output.Success)
        val profile = koin.get<ProfileRepository>().apply { jwtToken = "stale" }
        backend.bots["botty"] = 52.0 to 13.0
        backend.bots["faraway"] = 10.0 to 10.0

        val bots = koin.get<GenerateBotsUseCase>().execute(GenerateBotsUseCase.Input(52.001, 13.0)).botProfiles
        assertEquals(listOf("botty"), bots.map { it.username })
        assertNotEquals("stale", profile.jwtToken)
        assertEquals("bot", koin.get<ProfileDataRepo>().getProfileByNickname("botty")!!.type)
    }
}
