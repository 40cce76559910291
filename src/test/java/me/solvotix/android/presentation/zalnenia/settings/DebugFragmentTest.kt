/*
 * Opens the debug menu from Who's around with twenty title taps and a password. The test then
 * checks the menu's buttons against the app's data through Koin: fake conversations, full logging,
 * the flavour toast and starting a chat. It also checks the fake-location map's coordinate checks
 * and reset. All three tests go through debugMenu. ZalHome.stop ends each test's home, and the
 * koin getter reads the global context that is current at each use.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.home.HomeRouter
import me.solvotix.android.presentation.whosaround.WhosAroundFragment
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMap
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The debug menu, whose buttons act on the app's data, and its fake-location map. Who's around opens the menu after
 * twenty taps on its title and the password. The menu's map button is closed to the prod flavour, so the map is
 * opened by the action that button would take: it checks typed coordinates, and Reset drops the fake location.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class DebugFragmentTest {
    /**
     * Installs keystore.AndroidKeyStoreStandIn once, before any test in the class builds the home.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /**
     * A getter rather than a stored value, so each use reads the global Koin context that exists
     * at that moment.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun stop() = ZalHome.stop()

    /** Who's around opens the debug menu: twenty taps on its title ask for the password, which opens it. */
    private fun debugMenu(): DebugFragment {
        ZalHome.home()
        val title = (ZalHome.shown as WhosAroundFragment).requireView().findViewById<View>(R.id.toolbar)
        // Nineteen taps must not yet raise a dialog; the twentieth tap below opens the password
        // prompt.
        repeat(19) { title.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        title.performClick()
        ZalHome.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The password is typed into the dialog's field, and the positive button submits it.
        dialog.findViewById<EditText>(R.id.editPassword)!!.setText("<debug-menu-password>")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ZalHome.idle()
        return ZalHome.shown as DebugFragment
    }

    @Test
    fun twentyTitleTapsAndThePasswordOpenTheMenu() {
        debugMenu()
        assertEquals(R.id.debugFragment, ZalHome.nav.currentDestination?.id)
    }

    @Test
    fun debugActionsWorkOnTheAppsData() {
        val debug = debugMenu().binding!!
        Screens.shot(ZalHome.home, "settings-debug")
        debug.buttonGenerateFakeConversations.performClick()
        // Generation hops between the main thread and IO, so the loop idles the main looper and
        // sleeps 5 ms until there are 51 conversation ids or 10 s have passed.
        val end = System.currentTimeMillis() + 10_000 // 51 profiles, each a few hops between main and IO
        while (runBlocking { koin.get<ConversationRepo>().getConversationIds().size } < 51 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(5)
        }
        assertEquals(51, runBlocking { koin.get<ConversationRepo>().getConversationIds().size })
        assertEquals("Fake conversations created", ShadowToast.getTextOfLatestToast())

        debug.buttonEnableFullLogging.performClick()
        ZalHome.idle()
        assertTrue(koin.get<EncryptedPrefsInteractor>().isLogEnable())
        // After the toggle, logging is stored as enabled and the same button now offers to disable
        // it.
        assertEquals("Disable full logging", debug.buttonEnableFullLogging.text.toString())

        debug.buttonSetupFakeLocation.performClick()
        // In this flavour the map button only shows a toast and opens nothing.
        assertEquals("Not available for production flavor builds!", ShadowToast.getTextOfLatestToast())

        debug.editTextStartChat.setText("bob")
        debug.buttonStartChat.performClick()
        // A name typed in the start-chat field leads to the new conversation screen.
        ZalHome.until { ZalHome.nav.currentDestination?.id == R.id.conversationFragmentNew }
        assertEquals(R.id.conversationFragmentNew, ZalHome.nav.currentDestination?.id)
    }

    @Test
    fun fakeLocationMapChecksInputAndResets() {
        // The fake location is saved before the menu opens, so the location provider reports its
        // latitude of 52.5.
        koin.get<EncryptedPrefsInteractor>().saveFakeLocation(LatLng(52.5, 13.4))
        debugMenu()
        // Goes straight to the map with the router's directions, because the button above only
        // shows a toast in this flavour.
        ZalHome.nav.navigate(HomeRouter.DebugMenuToSetupLocationFragment.navDirections)
        ZalHome.idle()
        val map = (ZalHome.shown as DebugFakeLocationMap).binding!!
        Screens.shot(ZalHome.home, "settings-debug-location")
        assertEquals(52.5, koin.get<LocationProvider>().getCurrentLocation()!!.latitude, 0.0)

        // Latitude 91 lies outside -90 to 90, so the field shows the error; "48.1, 11.6" is in
        // range and clears it.
        map.editTextCoordinates.setText("91,13")
        assertEquals("Invalid location input", map.inputLayoutCoordinates.error.toString())
        map.editTextCoordinates.setText("48.1, 11.6")
        assertNull(map.inputLayoutCoordinates.error)

        // Reset must clear the stored fake location and return to the debug menu.
        map.buttonReset.performClick()
        ZalHome.idle()
        assertNull(koin.get<EncryptedPrefsInteractor>().getFakeLocation())
        assertEquals(R.id.debugFragment, ZalHome.nav.currentDestination?.id)
    }
}
