/*
 * Starts the program as Android does and drives onboarding against a StubBackend started once for
 * the class. Each test clears the wallet database file first and stops Koin afterwards. Tests then
 * reach the start guide through launch and go on by sign-up (createAccount), by restore, or by a
 * token refresh. waitFor advances the main looper while the backend and core answer on other
 * threads, and destination reads the current navigation destination. One test numbers screenshots
 * through shot; another checks each screen of a phone walk with usable.
 */
package me.solvotix.android.presentation.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.startguide.NicknameAvailabilityCheck
import backend.StubBackend
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase
import me.solvotix.android.domain.usecase.CreateNewUserWalletModelUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreStatus
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.presentation.Screens
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The program as Android starts it: ProxApplication from the manifest, then the launcher, against the stub
 * backend and the wallet core stand-in. The walk to home saves each screen it passes in target/screens.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        /**
         * Shared by every test; tests add accounts to its map and read it after sign-up.
         */
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun start() {
            keystore.AndroidKeyStoreStandIn.install()
            // Started before any test launches the program, after the key store is installed.
            backend = ProgramKoin.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun end() {
            // Runs once, after all tests of the class.
            ProgramKoin.stopBackend(backend)
        }
    }

    /**
     * A getter, since Koin is stopped after each test and a new context is used by the next one.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var activity: Activity
    /**
     * Screenshot counter; with the two-digit prefix in shot it keeps the saved files in walk
     * order.
     */
    private var shots = 0
    /**
     * Only the first sign-up test turns numbered screenshots on; shot does nothing otherwise.
     */
    private var shooting = false

    /** A fresh install: no wallet database left by an earlier test. */
    @Before
    fun freshInstall() {
        // Deletes the database file at the path DestroyDbUseCase gives for the current Koin
        // context.
        File(DestroyDbUseCase.getDbFilePath(koin.get())).delete()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun newUserWalksFromTheStartGuideToHome() {
        shooting = true
        // Opens the start guide; the screenshot below is taken only after that destination is
        // asserted.
        launch()
        assertEquals(R.id.startGuideFragment, destination())
        shot("start-guide")
        createAccount("hana")
        // Sign-up answers on other threads, so the test polls until the welcome destination.
        waitFor { destination() == R.id.fensaRiaFragment }
        // The stub backend now holds an account under the chosen nickname.
        assertTrue(backend.accounts.containsKey("hana"))
        assertEquals("hana", koin.get<ProfileRepository>().nickname)
        // The stored mnemonic, split on spaces, has twelve words.
        assertEquals(12, runBlocking { (koin.get<GetMnemonicUseCase>().execute(Unit) as Output.Success).result }.split(" ").size)
        walkToHome()
    }

    @Test
    fun takenNicknameIsRefused() {
        // An account with this nickname exists before the app asks, so sign-up must be refused.
        backend.accounts["taken"] = StubBackend.Account("taken", "key", "device")
        launch()
        // a pasted nickname with characters left out and more than ten kept keeps its first ten
        view<EditText>(R.id.editTextHeadline).setText("Hana_nickname1")
        // Of "Hana_nickname1", the capital H and the underscore are not kept; what is left begins
        // "ananickname" and is cut to its first ten characters.
        assertEquals("ananicknam", view<EditText>(R.id.editTextHeadline).text.toString())
        createAccount("taken")
        waitFor { view<TextInputLayout>(R.id.inputLayoutHeadline).error != null }
        // The error shown is the not-unique message.
        assertEquals(activity.getString(R.string.onboarding_create_nickname_nick_not_unique_error), view<TextInputLayout>(R.id.inputLayoutHeadline).error)
        assertEquals(R.id.startGuideFragment, destination())
        // A refused nickname is not saved, so the stored nickname stays empty.
        assertEquals("", koin.get<ProfileRepository>().nickname)
    }

    /** The backend makes the account but marking it registered fails (a stored profile holds the nickname): an error, and the input back. */
    @Test
    fun failedSignUpShowsAnErrorAndGivesTheInputBack() {
        launch()
        // The profile is inserted after launch and before the click, so it is in place when
        // sign-up runs.
        runBlocking { koin.get<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = "nora", version = 1)) }
        createAccount("nora")
        waitFor { view<TextInputLayout>(R.id.inputLayoutHeadline).error != null }
        assertEquals(activity.getString(R.string.onboarding_create_nickname_offline_error), view<TextInputLayout>(R.id.inputLayoutHeadline).error)
        // The input is disabled while sign-up runs and comes back once it has failed.
        waitFor { view<EditText>(R.id.editTextHeadline).isEnabled }
        assertEquals(R.id.startGuideFragment, destination())
    }

    /** The same failed sign-up started by the debounced availability check. */
    @Test
    fun failedSignUpFromTheAvailabilityCheckGivesTheInputBack() {
        launch()
        runBlocking { koin.get<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = "nina", version = 1)) }
        // The navigation host on the launcher screen; its first child fragment is the start guide.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        // Calls the check directly with the start guide's view model, so the test does not wait
        // for any debounce.
        runBlocking { NicknameAvailabilityCheck("nina", (host.childFragmentManager.fragments[0] as StartGuideFragment).viewModel).run() }
        waitFor { view<TextInputLayout>(R.id.inputLayoutHeadline).error != null }
        assertEquals(activity.getString(R.string.onboarding_create_nickname_offline_error), view<TextInputLayout>(R.id.inputLayoutHeadline).error)
        waitFor { view<EditText>(R.id.editTextHeadline).isEnabled }
    }

    @Test
    fun restoreFromTheTwelveWordsLeadsHome() {
        // Twelve fresh words, as a restoring user would type them.
        val words = runBlocking { (koin.get<GenerateMnemonicUseCase>().execute(Unit) as Output.Success).result }
        val serverKey = runBlocking { (koin.get<CachedServerPubKeyUseCase>().execute(Unit) as Output.Success).result }
        // The public key the app derives from those words and the server key; an account
        // registered with it lets the restore find the user.
        val key = runBlocking { koin.get<CreateNewUserWalletModelUseCase>().execute(CreateNewUserWalletModelUseCase.Input(words, serverKey)) }!!.clientBase64PubKey
        // The account is tied to a different device id, and restore must still adopt its nickname.
        backend.accounts["mira"] = StubBackend.Account("mira", key, "old-device")
        restore(words)
        waitFor { destination() == R.id.fensaRiaFragment }
        assertEquals("mira", koin.get<ProfileRepository>().nickname)
        walkToHome()
    }

    @Test
    fun wrongWordsLeadToRestoreFailed() {
        // Twelve copies of one word: the restore must end on the failure screen.
        restore(List(12) { "abandon" }.joinToString(" "))
        waitFor { destination() == R.id.restoreFailedFragment }
        Screens.shot(activity, "onboarding-restore-failed")
        // A failed restore stores no nickname.
        assertEquals("", koin.get<ProfileRepository>().nickname)
    }

    /** A registered user whose account the backend now holds for another device: the token refresh logs out, back to the start guide. */
    @Test
    fun outdatedDeviceIdOnTokenRefreshEndsOnTheStartGuide() {
        // A stored nickname makes the launcher hand over to home.
        koin.get<ProfileRepository>().nickname = "alice"
        val start = ProgramKoin.launch()
        // Builds home from the intent the launcher started.
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start.get()).nextStartedActivity).setup()
        start.pause().stop().destroy() // the launcher finished on handing over to home
        // Polls until the wallet core status leaves STOPPED before creating a wallet.
        waitFor { koin.get<WalletStatusHolder>().coreStatus.value != WalletCoreStatus.STOPPED } // core and database started
        val words = runBlocking { (koin.get<GenerateMnemonicUseCase>().execute(Unit) as Output.Success).result }
        // Creates a wallet for the user, which the refresh below needs.
        runBlocking { koin.get<CreateWalletUseCase>().execute(CreateWalletUseCase.Input(words, "alice")) }
        // The backend now ties the account to another device id, which the refresh is expected to
        // reject.
        backend.accounts["alice"] = StubBackend.Account("alice", "key", "another-device")

        // The refresh makes the app log out and start StartActivity.
        runBlocking { koin.get<RefreshSessionTokenUseCase>().execute(null) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so the last non-null one is kept
        // until it names StartActivity.
        waitFor { next = app.nextStartedActivity ?: next; next?.component?.className == StartActivity::class.java.name }
        // Starts the launcher from that intent, as Android would.
        activity = Robolectric.buildActivity(StartActivity::class.java, next).setup().get()
        assertEquals(R.id.startGuideFragment, destination())
    }

    /**
     * A new user on a phone of 360 x 740 dp walks by touch from the start guide through sign-up to home and its tabs; on
     * each screen every shown control has a size, lies on the screen and takes the touch aimed at it.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun newUserOnAPhoneReachesEachScreenWithinThreeTouchesOfTheStart() {
        // The screen is 360 by 740 dp for this test only, set by its Config.
        launch()
        usable("start guide", R.id.startGuideFragment)
        tap(R.id.restoreLink)
        usable("restore intro", R.id.restoreIntroFragment)
        tap(R.id.letsGoBtn)
        usable("restore words", R.id.restoreFragment)
        // Two backs, from restore words to restore intro and then to the start guide.
        repeat(2) { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        usable("start guide again", R.id.startGuideFragment)

        // The nickname is typed and sent by a real tap, not performClick, so the button must be
        // reachable.
        view<EditText>(R.id.editTextHeadline).setText("lena")
        tap(R.id.letsGoBtn)
        waitFor { destination() == R.id.fensaRiaFragment }
        usable("welcome", R.id.fensaRiaFragment)
        tap(R.id.skipForNowBtn)
        usable("profile preview", R.id.previewProfileOnboardingFragment)
        tap(R.id.meetTheWorldBtn)
        usable("permissions", R.id.checkPermissionFragment)
        tap(R.id.skipForNowBtn)
        // Builds home from the intent the permissions screen started.
        activity = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        usable("who's around", R.id.whosAroundFragment)
        tap(R.id.page_2)
        usable("messages", R.id.messagesFragment)
        tap(R.id.page_5)
        usable("wallet", R.id.zalneNiaFragment)
        val tabs = view<TabLayout>(R.id.tabLayout)
        // The second tab view inside the TabLayout's strip, tapped like a user would.
        Screens.tap(activity, (tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        usable("wallet's BTC tab", R.id.zalneNiaFragment)
        tap(R.id.imageViewMenu)
        // The root of the latest popup window, so the whole menu is checked.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView
        // Screens.faults lists controls that break the size, placement or touch rules; the list
        // must be empty.
        assertEquals("wallet menu", emptyList<String>(), Screens.faults(menu))
    }

    private fun launch() {
        // ProgramKoin.launch gives the launcher's controller; only its activity is kept.
        activity = ProgramKoin.launch().get()
    }

    private fun createAccount(nickname: String) {
        view<EditText>(R.id.editTextHeadline).setText(nickname)
        // click idles the main looper after the press, so the sign-up request has started when it
        // returns.
        click(R.id.letsGoBtn)
    }

    private fun restore(words: String) {
        launch()
        click(R.id.restoreLink)
        Screens.shot(activity, "onboarding-restore-intro")
        click(R.id.letsGoBtn)
        Screens.shot(activity, "onboarding-restore-words")
        // Restore takes one word per step: each word is typed into wordInput and sent with
        // nextButton.
        for (word in words.split(" ")) {
            view<EditText>(R.id.wordInput).setText(word)
            click(R.id.nextButton)
        }
    }

    /** Welcome ("skip for now"), profile preview ("meet the world"), permissions ("skip for now"), home. */
    private fun walkToHome() {
        shot("welcome")
        click(R.id.skipForNowBtn)
        assertEquals(R.id.previewProfileOnboardingFragment, destination())
        shot("profile-preview")
        click(R.id.meetTheWorldBtn)
        assertEquals(R.id.checkPermissionFragment, destination())
        shot("permissions")
        click(R.id.skipForNowBtn)
        // The permissions step ends by starting HomeActivity, which is taken here and built by
        // hand.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shot("home")
    }

    /**
     * Null if the navigation controller has no current destination yet.
     */
    private fun destination() = activity.findNavController(R.id.my_nav_host_fragment).currentDestination?.id

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        // Idling runs what the click posted, so the next destination can be read at once.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper and its clock run while the backend and the core answer on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        // A 30-second wall-clock limit; check throws "timed out" once it passes with the condition
        // still false.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round moves the looper clock 100 ms and then sleeps 20 ms of real time, so
            // other threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun tap(id: Int) = Screens.tap(activity, view(id))

    /** The screen shown is [destination], and each control on it has a size, lies on the screen and takes its touch. */
    private fun usable(screen: String, destination: Int) {
        // Five rounds of 100 ms looper time and 20 ms of real time let the screen settle before it
        // is checked.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Destinations are compared by resource entry name, so a failure names both screens.
        assertEquals(screen, activity.resources.getResourceEntryName(destination),
            destination()?.let { activity.resources.getResourceEntryName(it) })
        // Runs of non-word characters in the screen name become dashes in the screenshot file
        // name.
        Screens.shot(activity, "phone-" + screen.replace(Regex("\\W+"), "-"))
        assertEquals(screen, emptyList<String>(), Screens.faults(activity.window.decorView))
    }

    private fun shot(name: String) {
        // The counter is incremented before formatting, so the first shot is numbered 01.
        if (shooting) Screens.shot(activity, "%02d-%s".format(++shots, name))
    }
}
