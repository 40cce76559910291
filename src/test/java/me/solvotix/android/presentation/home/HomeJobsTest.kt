/*
 * Drives home as a registered user reaches it, from the launcher through HomeActivity. The tests
 * cover the PIN sheet, the bottom tabs and unread badge, shared text, a notification deep link and
 * the location-denied screen. They also cover which services start with home, and that logout
 * stops the Bluetooth service. Koin is restarted for each test, so every access goes through the
 * current GlobalContext.
 */
package me.solvotix.android.presentation.home

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.solvotix.android.HomeNavigationDirections
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.base.AppStateHolder
import me.solvotix.android.base.util.bluetooth.BTService
import me.solvotix.android.base.util.wallet.ExchangeSyncService
import me.solvotix.android.base.util.xmpp.ProfilesCheckerService
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.LogoutUseCase
import me.solvotix.android.presentation.home.HomeFixture.await
import me.solvotix.android.presentation.home.HomeFixture.openHome
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home jobs of a registered user, from the launcher through HomeActivity. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class HomeJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /**
     * A getter, not a stored value, so each use reads the Koin started for the current test.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The shadow records started activities and services and handles permission grants.
     */
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())

    @After
    fun stop() = ProgramKoin.stop()

    private fun HomeActivity.destination() = findNavController(R.id.my_nav_host_fragment).currentDestination?.id

    @Test
    fun pinSheetRefusesAWrongPinAndCancelClosesHome() {
        // With a PIN stored and required on start, opening home shows the PIN sheet.
        koin.get<EncryptedPrefsInteractor>().apply { setCurrentPinCode("123456"); setRequirePinCodeOnStart(true) }
        // Clears the shared flag so that this launch shows the sheet.
        AppStateHolder.isShowedPinCodeDialog = false
        val controller = openHome()
        val home = controller.get()
        // A text shared while the PIN sheet is still up waits for the PIN; home does not crash.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look"))
        // Fails unless exactly one dialog fragment is showing: the PIN sheet.
        val sheet = home.supportFragmentManager.fragments.single { it is DialogFragment }.requireView()
        // Six presses fill a six-place PIN, which the test expects not to match 123456.
        repeat(6) { sheet.findViewById<android.view.View>(R.id.button1).performClick() }
        assertEquals(home.getString(R.string.enter_pin_incorrect), sheet.findViewById<TextView>(R.id.textViewTitle).text)
        // Backing out of the sheet finishes home rather than letting the user in.
        sheet.findViewById<android.view.View>(R.id.buttonBack).performClick()
        await { home.isFinishing }
        assertTrue(home.isFinishing)
    }

    @Test
    fun bottomNavigationSwitchesTabsAndShowsTheUnreadBadge() = runBlocking {
        // An incoming message in a conversation with anna gives home something unread to badge.
        val conversation = koin.get<ConversationRepo>().getOrCreateConversationByNicknameType("anna")!!.conversation
        koin.get<MessageRepo>().createMessage(MessageWithLinks(Message(conversationId = conversation.id,
            type = MessageType.TEXT, incoming = true, date = 100L, text = "hi", sendType = ConversationType.XMPP), emptyList(), null))
        val home = openHome().get()
        val menu = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The unread count comes from Room off the main thread, so the badge is awaited.
        await { menu.getBadge(R.id.page_2)?.isVisible == true }
        assertTrue(menu.getBadge(R.id.page_2)!!.isVisible)
        // Selecting a tab navigates at once; the destination is asserted with no wait.
        menu.selectedItemId = R.id.page_2
        assertEquals(R.id.messagesFragment, home.destination())
        menu.selectedItemId = R.id.page_5
        assertEquals(R.id.zalneNiaFragment, home.destination())
        menu.selectedItemId = R.id.page_1
        assertEquals(R.id.whosAroundFragment, home.destination())
    }

    @Test
    fun textSharedFromAnotherAppOpensTheShareScreen() {
        // The extras callback turns the launcher's hand-over intent into a text share.
        val home = openHome { it.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look") }.get()
        val nav = home.findNavController(R.id.my_nav_host_fragment)
        assertEquals(R.id.shareTextConversationFragment, nav.currentDestination?.id)
        // The shared text reaches the share screen as a navigation argument.
        assertEquals("look", nav.currentBackStackEntry?.arguments?.getString(HomeActivity.ARG_SHARED_TEXT))
    }

    @Test
    fun notificationDeepLinkOpensTheConversation() = runBlocking {
        koin.get<me.solvotix.android.domain.repo.ProfileRepository>().nickname = "alice"
        val conversation = koin.get<ConversationRepo>().getOrCreateConversationByNicknameType("anna")!!.conversation
        val pending = koin.get<MessageNotificationManager>()
            .buildOpenConversationPendingIntent(conversation, 1, ProxProfile(nickname = "anna"))
        // Created only: the conversation screen's view model needs Koin definitions the modules still lack.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(pending).savedIntent).create().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.conversationFragmentNew, host.navController.currentDestination?.id)
    }

    @Test
    fun locationDeniedScreenOpensSettings() {
        val home = openHome().get()
        // Navigates straight to the screen, then idles so it is drawn before the shot.
        home.findNavController(R.id.my_nav_host_fragment).navigate(HomeNavigationDirections.actionToDenyLocationPermissionFragment())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Screens.shot(home, "home-deny-location")
        home.findViewById<android.view.View>(R.id.btnSetting).performClick()
        // The settings button opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.nextStartedActivity.action)
    }

    /** Home starts the rates and profile-checker services; logout stops the Bluetooth service. */
    @Test
    fun servicesStartWithHomeAndStopWithLogout() = runBlocking {
        openHome()
        // Pops every recorded start until the queue returns null.
        val started = generateSequence { app.nextStartedService }.map { it.component?.className }.toList()
        // On failure the message lists what did start.
        assertTrue(started.toString(), started.containsAll(listOf(ExchangeSyncService::class.java.name, ProfilesCheckerService::class.java.name)))
        koin.get<LogoutUseCase>().execute(Unit)
        val stopped = mutableListOf<String?>()
        // Each poll pops at most one stopped service, null included, until BTService appears or
        // 100 polls pass.
        await { stopped += app.nextStoppedService?.component?.className; BTService::class.java.name in stopped }
        assertTrue(stopped.toString(), BTService::class.java.name in stopped)
        // Logout also clears the stored nickname.
        assertEquals("", koin.get<me.solvotix.android.domain.repo.ProfileRepository>().nickname)
    }

    /** With Bluetooth and location granted and the adapter on, home starts BTService, which shows its notification. */
    @Test
    fun homeWithPermissionsStartsTheBluetoothService() {
        app.grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Bluetooth must be on, as well as permitted, for home to start BTService.
        ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(BluetoothManager::class.java).adapter.enable()
        openHome()
        // first throws if home never started BTService.
        val started = generateSequence { app.nextStartedService }.first { it.component?.className == BTService::class.java.name }
        // Builds the service from the intent home sent, then checks the id its foreground
        // notification was posted under.
        val service = Robolectric.buildService(BTService::class.java, started).create().get()
        assertEquals(101, shadowOf(service).lastForegroundNotificationId)
    }
}
