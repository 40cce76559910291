/*
 * Hosts SupportUserFragment alone in a plain AppCompatActivity, with a minimal Koin module that
 * provides only its view model and an AvatarProvider. It then checks how the addresses are shown
 * and that tapping the BTC address copies the whole address to the clipboard.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.usecase.DownloadFileViaNetworkUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Support a user: the screen shows the user's regional addresses and copies the BTC address on a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SupportUserFragmentTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun showsRegionalAddressesAndCopiesTheBtcAddress() {
        val app: Application = ApplicationProvider.getApplicationContext()
        startKoin {
            androidContext(app)
            modules(module {
                // The view model takes its two constructor values from the parameters given when
                // it is requested.
                viewModel { params -> SupportUserViewModel(params[0], params[1]) }
                single { AvatarProvider(app, ProxFileManager(app), Dispatchers.IO, DownloadFileViaNetworkUseCase(OkHttpClient())) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = SupportUserFragment().apply {
            arguments = SupportUserFragmentArgs.Builder(0, "anna", "bc1qbtcaddress0123456789", "rubtcm1selletix0123456789", null)
                .build().toBundle()
        }
        // commitNow attaches the fragment synchronously, so its view and binding exist on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = fragment.binding!!
        // Idling the main looper runs work posted during creation before the texts are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Screens.shot(activity, "people-support-user")
        assertEquals("ambtcm...456789", binding.textViewAmBtcAddress.text.toString())
        // Addresses are shown as their first six characters, an ellipsis and their last six, so
        // the full argument becomes bc1qbt, then ..., then 456789.
        assertEquals("bc1qbt...456789", binding.textViewBtcAddress.text.toString())
        binding.textViewBtcAddress.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the full address, not the shortened text that is shown.
        assertEquals("bc1qbtcaddress0123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
