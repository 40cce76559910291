/*
 * Drives a bot that the backend knows through the UI: it is found nearby in the who's-around list,
 * then its profile screen opens, then its chat. First the test grants Bluetooth and location
 * permissions and signs alice in. It then registers her account and the bot with the backend and
 * puts the fake location on the bot's coordinates, all before Home opens; BTService is then
 * created by hand. Profile edits made straight in the repository are watched on screen. The bot's
 * messages are fed through HandleIncomingXmppMessageUseCase, and the chat's outgoing messages are
 * read back from MessageRepo to check what was sent.
 */
package me.solvotix.android.presentation.messaging.bots

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import com.google.android.gms.maps.model.LatLng
import androidx.navigation.findNavController
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.base.ui.view.ChipGroupView
import me.solvotix.android.base.util.bluetooth.BTService
import me.solvotix.android.base.util.wallet.WalletStarterTest
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragmentDirections
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * A bot the backend (its stand-in) knows near the user shows in who's around and opens its profile. Its chat greets it,
 * shows its text and its poll's answers, received over XMPP, and sends the answer tapped; its avatar opens the profile.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BotConversationTest {
    /**
     * One backend for the class, started after the key store is installed and stopped after the
     * last test.
     */
    companion object {
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun setUp() {
            keystore.AndroidKeyStoreStandIn.install()
            backend = ProgramKoin.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun tearDown() {
            ProgramKoin.stopBackend(backend)
        }
    }

    /**
     * Kept so the service created in the test can be destroyed after it; null if the test stopped
     * before creating it.
     */
    private var service: ServiceController<BTService>? = null

    @After
    fun stop() {
        // The service is destroyed before Koin stops, so its teardown runs while Koin is still
        // running.
        service?.destroy()
        ProgramKoin.stop()
    }

    @Test
    fun backendBotShowsItsProfileAndItsChatAnswersAPoll() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // a signed-in user the backend knows, standing (the debug setting's fake location) near the bot
        runBlocking { WalletStarterTest.signedInWallet(GlobalContext.get(), "alice") }
        // The account carries the id DeviceRepo reports for this device.
        backend.accounts["alice"] = StubBackend.Account("alice", "key", koin<DeviceRepo>().getDeviceId())
        // The bot sits at 52.0, 13.0, the same point saved as the fake location next, so it is
        // zero distance away.
        backend.bots["quizbot"] = 52.0 to 13.0
        koin<EncryptedPrefsInteractor>().saveFakeLocation(LatLng(52.0, 13.0))
        val home = home()
        // Home starts BTService once Play Services pass their check, which Robolectric can't: Android's part is done here.
        service = Robolectric.buildService(BTService::class.java).create()
        val around = home.findViewById<RecyclerView>(R.id.recyclerView)
        await({ texts(around) }) { texts(around).any { "quizbot" in it } }
        (0 until around.childCount).map { around.getChildAt(it) }.single { v -> texts(v).any { "quizbot" in it } }.performClick()
        await { home.destination() == R.id.cytaDexFragment }
        // The link the profile shows is loopback with the backend's port and no scheme.
        val link = "127.0.0.1:${backend.port}/bots/quizbot"
        await({ home.findViewById<TextView>(R.id.textViewLink)?.text }) { home.findViewById<TextView>(R.id.textViewLink)?.text?.toString() == link }
        Screens.shot(home, "chats-bot-profile")
        // a name cleared and then set again shows again as the headline
        val named = runBlocking { koin<ProfileDataRepo>().getProfileByNickname("quizbot")!! }
        val headline = { home.findViewById<TextView>(R.id.textViewHeadline) }
        runBlocking { koin<ProfileDataRepo>().updateProfile(named.copy(fullName = "")) }
        await { headline().visibility == View.GONE }
        runBlocking { koin<ProfileDataRepo>().updateProfile(named.copy(fullName = "Quiz master")) }
        // isShown also needs every parent visible, so this waits for the headline to be really on
        // screen.
        await({ headline().visibility }) { headline().isShown && headline().text.toString() == "Quiz master" }
        // a description cleared and then set again shows again as the message
        val message = { home.findViewById<TextView>(R.id.textViewMessage) }
        runBlocking { koin<ProfileDataRepo>().updateProfile(named.copy(description = "")) }
        await { message().visibility == View.GONE }
        runBlocking { koin<ProfileDataRepo>().updateProfile(named.copy(description = "Quizzes daily")) }
        await({ message().visibility }) { message().isShown && message().text.toString() == "Quizzes daily" }

        // The bot chat: the profile screen's committed action (nothing the app shows calls it; the messages list leaves
        // bot chats out). An empty chat greets the bot.
        val bot = runBlocking { koin<ProfileDataRepo>().getProfileByNickname("quizbot")!! }
        home.findNavController(R.id.my_nav_host_fragment).navigate(CytaDexFragmentDirections.actionUserProfileFragmentToBotConversationFragment(bot))
        await { home.destination() == R.id.botConversationFragment }
        // Rereads the bot's chat on each call through getMessages(chat.id, 0, 10) and keeps only
        // outgoing messages.
        val sent = {
            runBlocking {
                val chat = koin<ConversationRepo>().getOrCreateConversationByNicknameType("quizbot")!!.conversation
                koin<MessageRepo>().getMessages(chat.id, 0, 10).filter { !it.message.incoming }.map { it.message }
            }
        }
        // The empty chat's greeting is an outgoing JSON message whose message_type is hello.
        await({ sent() }) { sent().any { "\"message_type\":\"hello\"" in it.text!! } }

        // its text and poll come as JSON over XMPP
        runBlocking {
            val incoming = koin<HandleIncomingXmppMessageUseCase>()
            incoming.execute(HandleIncomingXmppMessageUseCase.Input.TextInput("quizbot", System.currentTimeMillis(), "q-1",
                """{"id":"q-1","message_type":"text","message":"Welcome to the quiz"}""", ""))
            // One millisecond later than the text, so the poll is the newer message; its answers
            // carry ids 1 and 2.
            incoming.execute(HandleIncomingXmppMessageUseCase.Input.TextInput("quizbot", System.currentTimeMillis() + 1, "q-2",
                """{"id":"q-2","message_type":"poll","message":"Ready?","answers":[{"id":1,"title":"Yes","nextMessageId":"q-3"},{"id":2,"title":"Later","nextMessageId":"q-4"}]}""", ""))
        }
        await({ texts(home.findViewById(R.id.messagesList)) }) { "Welcome to the quiz" in texts(home.findViewById(R.id.messagesList)) }
        val answers = home.findViewById<ChipGroupView>(R.id.chipGroupCustom)
        // The chips must show the poll's answers in the order sent.
        await({ texts(answers) }) { answers.isShown && texts(answers) == listOf("Yes", "Later") }
        Screens.shot(home, "chats-bot-chat")
        (0 until answers.childCount).map { answers.getChildAt(it) }.single { (it as TextView).text == "Yes" }.performClick()
        await({ texts(home.findViewById(R.id.messagesList)) }) { "Yes" in texts(home.findViewById(R.id.messagesList)) }
        val answer = sent().single { "poll_response" in it.text!! }
        assertEquals(MessageType.BOT_JSON_MESSAGE, answer.type)
        // response_id 1 is the id the poll gave to "Yes".
        assertTrue(answer.text, "\"response_id\":1" in answer.text!!)

        // The toolbar avatar leads back to the bot's profile screen.
        home.findViewById<View>(R.id.avatarViewToolbar).performClick()
        await { home.destination() == R.id.cytaDexFragment }
    }
}
