/*
 * Exercises the signed-in user's backend calls through the app's use cases, against a StubBackend
 * started with each test instance. signedUp points remoteconfig.solvotix_host at the backend,
 * starts the program's Koin, creates a wallet with or without a profile, and registers an account
 * with the cached signature. Each test then works from the Koin it returns. tearDown stops Koin,
 * clears both remote-config properties the tests set, and stops the backend. Results are checked
 * on the app side and in the backend's account and bot maps.
 */
package me.solvotix.android.domain.usecase

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.base.util.ContentUriRequestBody
import me.solvotix.android.base.util.wallet.WalletStarterTest
import me.solvotix.android.di.ProgramKoin
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.PushDistributionDataUseCase
import me.solvotix.android.domain.usecase.wallet.RegisterInDistributionUseCase
import me.solvotix.android.presentation.onboarding.startguide.model.RegistrationModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.annotation.Config

/** The signed-in user's calls to the backend (its stand-in), each through the use case the app calls. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class BackendAccountTest {
    /**
     * JUnit builds one instance per test method, so each test gets a fresh backend.
     */
    private val backend = StubBackend.start()

    @After
    fun tearDown() {
        ProgramKoin.stop()
        System.clearProperty("remoteconfig.solvotix_host")
        System.clearProperty("remoteconfig.ANDROID_DISTRIBUTION_ENABLED")
        backend.stop()
    }

    /** A wallet, and its account made on the backend with the server key signed by the wallet. */
    private suspend fun signedUp(nickname: String, profile: Boolean = true): Koin {
        // Set before ProgramKoin.start, so the backend URL is in place before the Koin graph is
        // built.
        System.setProperty("remoteconfig.solvotix_host", backend.url)
        val koin = ProgramKoin.start()
        // With a profile, WalletStarterTest.signedInWallet sets things up; without one, only
        // createWallet runs, labelled with the nickname.
        if (profile) WalletStarterTest.signedInWallet(koin, nickname) else ProgramKoin.createWallet(koin, label = nickname)
        // The !! on publicKey and signedMessage makes a missing field fail here.
        val signed = (koin.get<CachedSignatureUseCase>().execute(Unit) as Output.Success).result
        val account = RegistrationModel(nickname, signed.publicKey!!, signed.signedMessage!!, "en", "1.0")
        // Account creation must succeed, or the test fails during setup.
        assertTrue(koin.get<CreateAccountUseCase>().execute(account) is Output.Success)
        return koin
    }

    @Test
    fun staleTokenIsRefreshedAndBotsNearAPointAreStored() = runBlocking {
        val koin = signedUp("ivan")
        // The backend must refuse this token, so the bot request has to fetch a new one.
        val profile = koin.get<ProfileRepository>().apply { jwtToken = "stale" }
        // Bots are stored as latitude and longitude pairs. botty lies 0.001 degrees of latitude
        // from the query point and faraway lies far off, so only botty should come back.
        backend.bots["botty"] = 52.0 to 13.0
        backend.bots["faraway"] = 10.0 to 10.0

        val bots = koin.get<GenerateBotsUseCase>().execute(GenerateBotsUseCase.Input(52.001, 13.0)).botProfiles
        assertEquals(listOf("botty"), bots.map { it.username })
        assertNotEquals("stale", profile.jwtToken)
        // The returned bot is also saved locally with type "bot".
        assertEquals("bot", koin.get<ProfileDataRepo>().getProfileByNickname("botty")!!.type)
    }

    @Test
    fun deviceInfoFcmTokenAvatarAndDistribution() = runBlocking {
        val koin = signedUp("jana")
        val account = backend.accounts["jana"]!!
        // Must send the default locale's language, which the backend records on the account.
        koin.get<UpdateDeviceInfoUseCase>().execute()
        assertEquals(Locale.getDefault().language, account.locale)
        assertTrue(koin.get<PostFcmTokenUseCase>().execute("fcm-1") is Output.Success)
        assertEquals("fcm-1", account.notificationToken)

        val app = ApplicationProvider.getApplicationContext<Application>()
        // A three-byte file in the cache dir, sent as a content-URI request body.
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val upload = UploadAvatarToServerUseCase.Input(ContentUriRequestBody(app.contentResolver, Uri.fromFile(photo)))
        val url = (koin.get<UploadAvatarToServerUseCase>().execute(upload) as Output.Success).result
        // The returned URL must serve back the same three bytes, fetched with a plain
        // OkHttpClient.
        assertArrayEquals(photo.readBytes(), OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes())

        // tearDown clears this property again.
        System.setProperty("remoteconfig.ANDROID_DISTRIBUTION_ENABLED", "true") // the remote-config switch
        koin.get<RegisterInDistributionUseCase>().execute(Unit)
        assertTrue(account.registered)
        koin.get<PushDistributionDataUseCase>().execute(PushDistributionDataUseCase.Input("kim", 52.0, 13.0, "SELLETIX"))
        assertEquals(0, koin.get<CoinDistributionDataRepo>().getUnsentDistributionData()!!.size) // pushed, so marked sent
        // The one push reads back as a proxxings balance of 1 from the backend.
        assertEquals(1, (koin.get<GetRemoteLannerexBalanceUseCase>().execute(Unit) as Output.Success).result.proxxings)
    }

    /** On a new device (empty wallet, no profile) the 12 words bring back the account, its nickname and the same addresses. */
    @Test
    fun restoreAccountFromTheTwelveWords() {
        val koin = runBlocking { signedUp("lena", profile = false) }
        // The three addresses are captured, blanked, and must match again after the restore.
        val settings = koin.get<WalletSettingsRepo>()
        fun addresses() = listOf(settings.getBTCAddress(), settings.getSelleTixAddress(), settings.getMenaAddress())
        val before = addresses()
        // Reads the words first, then destroys and re-creates the core database, leaving an empty
        // wallet as on a new device.
        val words = runBlocking {
            (koin.get<GetMnemonicUseCase>().execute(Unit) as Output.Success).result.also {
                koin.get<DestroyDbUseCase>().execute(Unit)
                koin.get<InitDbUseCase>().execute(Unit)
            }
        }
        // Empty strings clear the stored addresses, so matching values afterwards can only come
        // from the restore.
        settings.setBTCAddress(""); settings.setSelleTixAddress(""); settings.setMenaAddress("")

        val progress = mutableListOf<Int>()
        // The callback records each progress value the restore reports.
        val input = RestoreAccountUseCase.Input(words.split(" ").toTypedArray()) { progress += it }
        @Suppress("OPT_IN_USAGE")
        val restore = GlobalScope.async(Dispatchers.Main) { koin.get<RestoreAccountUseCase>().execute(input) }
        WalletStarterTest.idleUntil(60) { restore.isCompleted }
        assertTrue(restore.getCompleted() is Output.Success)
        // Progress must arrive exactly as 10, 30, 50, 80, 90, 100, in that order.
        assertEquals(listOf(10, 30, 50, 80, 90, 100), progress)
        assertEquals("lena", koin.get<ProfileRepository>().nickname)
        assertEquals(before, addresses())
        // The restored local profile must carry the same BTC address that was captured before.
        assertEquals(before[0], runBlocking { koin.get<ProfileDataRepo>().getProfileByNickname("lena")!!.btcAddress })
        koin.get<me.solvotix.android.domain.usecase.wallet.WalletHealthChecker>().stop() // started with the core services
    }
}
