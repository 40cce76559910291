/*
 * Exercises the settings screen reached through WalletMenu.pick. Picking Spanish recreates
 * HomeActivity in that language and keeps it on the language screen. The "why" text names the
 * user's own profile, and after going back the share-logs screen opens. Turning on "require PIN on
 * start" asks for the stored PIN, and a wrong then right PIN on start leads to the who's-around
 * home. ZalHome hosts each test and is stopped after every one, together with the default locale
 * being put back.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.base.AppStateHolder
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.bluetooth.ownProfile
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.WalletMenu
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment
import me.solvotix.android.presentation.whosaround.WhosAroundFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings, opened from the wallet's menu: language, the "why" screen, share logs, and requiring the PIN on start. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SettingsTest {
    /**
     * The keystore is installed once per class, before any test runs, so every test's setup finds
     * it in place.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /**
     * JUnit builds a new instance for each test, so this holds the default locale as it was before
     * that test changed the language.
     */
    private val locale = Locale.getDefault()

    /**
     * Runs after every test, including a failed one, so a Spanish locale or an open home never
     * carries into the next test.
     */
    @After
    fun stop() {
        Lingver.getInstance().setLocale(RuntimeEnvironment.getApplication(), locale)
        ZalHome.stop()
    }

    /**
     * Opens the settings entry of the wallet menu; the cast throws ClassCastException if the pick
     * shows any other screen.
     */
    private fun settings() = WalletMenu.pick(R.string.my_darxx_settings) as SettingsFragment

    @Test
    fun chosenLanguageIsAppliedToTheRecreatedHome() {
        // Picking a language recreates the home, so the test collects newly created activities
        // here instead of holding the old HomeActivity reference.
        val created = mutableListOf<Activity>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        settings().binding!!.textViewChangeLanguage.performClick()
        ZalHome.idle()
        val language = ZalHome.shown as SelectLanguageFragment
        Screens.shot(ZalHome.home, "settings-language")
        // Before any choice, the English option is the checked one.
        assertTrue(language.binding!!.radioButtonEnglish.isChecked)
        // Dropped so the list keeps only activities created by the Spanish pick; single() below
        // then requires exactly one new HomeActivity.
        created.clear()

        language.binding!!.radioButtonEspanol.performClick()
        ZalHome.idle()
        assertEquals("es", Lingver.getInstance().getLanguage())
        val home = created.filterIsInstance<HomeActivity>().single()
        // Checks the recreated activity's own configuration, not just Lingver's stored language.
        assertEquals("es", home.resources.configuration.locales[0].language)
        // The recreated home reopens on the language screen, not on the navigation graph's start.
        assertEquals(R.id.selectLanguageFragment, home.findNavController(R.id.my_nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun whyNamesTheUserAndShareLogsOpens() {
        // Stores alice as the own profile; this is the nickname the why text is formatted with.
        GlobalContext.get().ownProfile(ProxProfile(nickname = "alice", version = 1))
        val settings = settings()
        Screens.shot(ZalHome.home, "settings-settings")
        settings.binding!!.textViewWhySolvotix.performClick()
        // The text fills in after the fragment shows, so the test waits until it is non-empty
        // before comparing.
        ZalHome.until { (ZalHome.shown as? WhySolvotixFragment)?.binding?.text?.text?.isNotEmpty() == true }
        assertEquals(settings.getString(R.string.why_solvotix_text, "alice"), (ZalHome.shown as WhySolvotixFragment).binding!!.text.text)
        Screens.shot(ZalHome.home, "settings-why")

        ZalHome.nav.popBackStack()
        ZalHome.idle()
        Thread.sleep(800) // the screen drops a route within 750 ms of the last one it took
        (ZalHome.shown as SettingsFragment).binding!!.textViewSendLogs.performClick()
        ZalHome.idle()
        assertEquals(R.id.shareLogsFragment, ZalHome.nav.currentDestination?.id)
        Screens.shot(ZalHome.home, "settings-share-logs")
        assertTrue((ZalHome.shown as ShareLogsFragment).binding!!.sltOption.isShown)
    }

    @Test
    fun requiringThePinOnStartAsksForItAndIsStored() {
        val prefs = GlobalContext.get().get<EncryptedPrefsInteractor>()
        // A current PIN of 123456 is stored first, so turning the switch on asks for that PIN.
        prefs.setCurrentPinCode("123456")
        settings().binding!!.textViewSetPinCode.performClick()
        ZalHome.idle()
        val screen = ZalHome.shown as SetPinCodeFragment
        Screens.shot(ZalHome.home, "settings-set-pin")
        val require = screen.binding!!.switchRequirePinOnStart
        // With a PIN stored, the switch can be used.
        assertTrue(require.isEnabled)

        WalletMenu.release(require)
        // Typing the stored PIN into the sheet that the switch opened confirms it; both the
        // preference and the switch then read as on.
        WalletMenu.type(WalletMenu.sheet(screen), "123456")
        assertTrue(prefs.isRequirePinCodeOnStart())
        assertTrue(require.isChecked)
    }

    @Test
    fun theRightPinOnStartOpensHomeAfterAWrongOne() {
        // Sets PIN 246810 and turns on the requirement before the home opens, so startup shows the
        // PIN sheet.
        GlobalContext.get().get<EncryptedPrefsInteractor>().apply { setCurrentPinCode("246810"); setRequirePinCodeOnStart(true) }
        // Cleared so the freshly opened home counts the dialog as not yet shown; single() below
        // requires exactly one PIN sheet.
        AppStateHolder.isShowedPinCodeDialog = false
        val home = ZalHome.home()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<BottomSheetPinCodeDialogFragment>().single()
        // A wrong PIN leaves the sheet open, and WalletMenu.type returns the enter_pin_incorrect
        // message.
        assertEquals(home.getString(R.string.enter_pin_incorrect), WalletMenu.type(sheet, "135791"))

        // The same sheet then takes the right PIN, which leads to the who's-around screen with the
        // bottom navigation visible.
        WalletMenu.type(sheet, "246810")
        assertTrue(ZalHome.shown is WhosAroundFragment)
        assertTrue(home.findViewById<android.view.View>(R.id.bottomNavigationView).isShown)
        Screens.shot(home, "settings-home-after-pin")
    }
}
