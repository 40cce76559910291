/*
 * Round-trips settings through the profile, app-settings and wallet-settings repositories and
 * reads each value back through a second instance. Koin starts inside the test on the application
 * context, with only the four definitions the test needs. tearDown stops it through ProgramKoin.
 * The wallet part skips Koin and builds WalletSettingsEncryptedPrefsRepo twice over new
 * EncryptedPrefs, so the second instance can see only what the first one wrote to storage.
 */
package me.solvotix.android.data.repo

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.di.ProfilePrefsDefinition
import me.solvotix.android.di.ProfilePrefsRepositoryDefinition
import me.solvotix.android.di.sharedPrefsAppSettingsRepoFactory
import me.solvotix.android.domain.model.wallet.DistributionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.robolectric.annotation.Config

/** Settings written through the repos read back from their stores. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class SettingsReposTest {

    /**
     * Robolectric's application, shared by the Koin context and the default SharedPreferences.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun settingsRoundTrips() {
        val koin = startKoin {
            androidContext(app)
            modules(module {
                single { ProfilePrefsDefinition(this, it) }
                single { ProfilePrefsRepositoryDefinition(this, it) }
                // The app-settings repo is given the default SharedPreferences, the same store the
                // repo built directly below opens.
                single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(app) }
                single { sharedPrefsAppSettingsRepoFactory(this, it) }
            })
        }.koin
        // profileId holds a Long, which is why the comparison reads it back as 7L.
        koin.get<ProfilePrefsRepository>().apply { nickname = "ivy"; profileId = 7 }
        assertEquals("ivy", koin.get<ProfilePrefsRepository>().nickname)
        assertEquals(7L, koin.get<ProfilePrefsRepository>().profileId)
        koin.get<SharedPrefsAppSettingsRepo>().updateDialogVersion = "2.1"
        // A repo built directly over the default preferences must see the version written through
        // Koin, so the value has to reach storage rather than stay in the instance.
        assertEquals("2.1", SharedPrefsAppSettingsRepo(PreferenceManager.getDefaultSharedPreferences(app)).updateDialogVersion)

        // AndroidKeyStoreStandIn is installed before any EncryptedPrefs is built.
        keystore.AndroidKeyStoreStandIn.install()
        val wallet = WalletSettingsEncryptedPrefsRepo(EncryptedPrefs(app), Gson(), Dispatchers.IO)
        wallet.setBTCAccountIndex(3)
        wallet.distributionData = DistributionData(2, 10, registered = true)
        wallet.saveFakeLocation(LatLng(1.5, 2.5))
        // One call counts one denial, which is read back as 1.
        wallet.setCountLocationPermissionDenied()
        // A second repo over fresh EncryptedPrefs must read every value back from storage.
        val reread = WalletSettingsEncryptedPrefsRepo(EncryptedPrefs(app), Gson(), Dispatchers.IO)
        assertEquals(3, reread.getBTCAccountIndex())
        assertEquals(DistributionData(2, 10, registered = true), reread.distributionData)
        assertEquals(LatLng(1.5, 2.5), reread.getFakeLocation())
        assertEquals(1, reread.getCountLocationPermissionDenied())
    }
}
