/*
 * Checks the remote user, key and token repositories against a StubBackend that is started for
 * each test. OkHttp, the API host, Retrofit and RestApi are resolved from Koin through the
 * program's own factory functions. setUp must start the backend before Koin, and tearDown stops
 * Koin and then the backend. The single test runs the account flow in a fixed order, so each
 * assertion depends on the state that the earlier calls left on the backend.
 */
package me.solvotix.android.data.repo

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.di.OkHttpClientFactory
import me.solvotix.android.di.RemoteApiHostRepoFactory
import me.solvotix.android.di.RestApiProvider
import me.solvotix.android.di.RetrofitProvider
import me.solvotix.android.di.gsonModule
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.ApiHostRepo
import me.solvotix.android.domain.usecase.Output
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The account endpoints against the stub backend, with Retrofit built by the program's definitions. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class RemoteReposTest {

    private lateinit var backend: StubBackend
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Started before Koin; ProgramKoin.startBackend also sets remoteconfig.solvotix_host to
        // the backend's URL.
        backend = ProgramKoin.startBackend()
        koin = startKoin {
            modules(gsonModule, module {
                // Each singleton hands its factory the scope and the parameters; the casts on
                // Retrofit and RestApi give Koin the type to register each of them under.
                single<OkHttpClient> { OkHttpClientFactory(this, it) }
                single<ApiHostRepo> { RemoteApiHostRepoFactory(this, it) }
                single { RetrofitProvider.instance(this, it) as Retrofit }
                single { RestApiProvider.instance(this, it) as RestApi }
            })
        }.koin
    }

    @After
    fun tearDown() {
        ProgramKoin.stop()
        ProgramKoin.stopBackend(backend)
    }

    @Test
    fun nicknameCheckCreateRestoreAndToken() = runBlocking {
        // Both dependencies are filled by koin.get() from the constructor's parameter types.
        // RemoteTokenRepo below takes the dispatcher second instead of last.
        val users = RemoteUserRepo(koin.get(), koin.get(), Dispatchers.IO)
        // For "hana" the check gives true, then account creation gives true, then the same check
        // gives false.
        assertEquals(true, (users.isNicknameAvailable("hana") as Output.Success).result)
        assertEquals(true, (users.createAccount("pubkey1", "signed", "hana", "device1", "en", "1.0") as Output.Success).result)
        assertEquals(false, (users.isNicknameAvailable("hana") as Output.Success).result)
        // A second account under a taken nickname, with another key and device, fails with exactly
        // one ValueAlreadyExists error; single() throws if there are zero errors or several.
        val again = users.createAccount("pubkey2", "signed", "hana", "device2", "en", "1.0") as Output.Error
        assertTrue(again.errors.single() is ProxError.ValueAlreadyExists)
        // Restoring by pubkey1 from device3 returns the nickname. The token checks below expect
        // device3 to be the account's current device from now on.
        assertEquals("hana", (users.restoreAccount("pubkey1", "signed", "device3", "en", "1.0") as Output.Success).result)

        // The key repo must return the same public key the backend exposes.
        assertEquals(backend.publicKey, (RemoteKeyRepo(koin.get(), koin.get(), Dispatchers.IO).pubKey() as Output.Success).result)
        val tokens = RemoteTokenRepo(koin.get(), Dispatchers.IO, koin.get())
        // device3 gets a non-empty token, while device1, replaced by the restore, gets exactly one
        // OutdatedDeviceId error.
        assertTrue((tokens.getToken("hana", "device3", "sig") as Output.Success).result.isNotEmpty())
        assertTrue((tokens.getToken("hana", "device1", "sig") as Output.Error).errors.single() == ProxError.OutdatedDeviceId)
    }
}
