/*
 * Checks that the share-logs switch is persisted. The test builds its own Koin graph with
 * EncryptedPrefs, the wallet settings repo, the prefs interactor factory, in-memory log-level
 * storage and ShareLogsViewModel. It hosts ShareLogsFragment in a bare AppCompatActivity and turns
 * the switch on. It then checks the interactor and a second, freshly hosted fragment.
 */
package me.solvotix.android.presentation.zalnenia.settings.sharelogs

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import me.solvotix.android.R
import me.solvotix.android.data.repo.WalletSettingsEncryptedPrefsRepo
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.di.InMemoryLogLevelStorageDefinition
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.home.EncryptedPrefsInteractorFactory
import me.solvotix.android.presentation.zalnenia.ShareLogsViewModelFactory
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Share logs: turning the logs switch on is stored in the wallet settings and shown again on reopening. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ShareLogsFragmentTest {

    /**
     * Stops the Koin context the test started; Koin refuses a second startKoin while one is
     * running.
     */
    @After
    fun tearDown() = ProgramKoin.stop()

    /**
     * Each call builds a new activity and fragment, so the second call at the end reads the switch
     * state from storage, not from the first view.
     */
    private fun open(): ShareLogsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = ShareLogsFragment()
        // commitNow makes the fragment's view and binding exist when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun switchingLogsOnIsStored() {
        // Installed before startKoin, ahead of the EncryptedPrefs single that the graph builds.
        keystore.AndroidKeyStoreStandIn.install()
        val app: Application = ApplicationProvider.getApplicationContext()
        val koin = startKoin {
            androidContext(app)
            modules(module {
                single { EncryptedPrefs(get()) }
                single<WalletSettingsRepo> { WalletSettingsEncryptedPrefsRepo(get(), Gson(), Dispatchers.IO) }
                factory { EncryptedPrefsInteractorFactory(this, it) }
                single { InMemoryLogLevelStorageDefinition(this, it) }
                viewModel<ShareLogsViewModel>(definition = ShareLogsViewModelFactory)
            })
        }.koin

        val switch = open().binding!!.sltOption
        // With nothing stored yet, the switch starts off.
        assertFalse(switch.isChecked)
        switch.performClick()

        assertTrue(koin.get<EncryptedPrefsInteractor>().isLogEnable())
        // A fresh fragment shows the switch on, which shows that the click reached storage.
        assertTrue(open().binding!!.sltOption.isChecked)
    }
}
