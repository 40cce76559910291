/*
 * Opens anna's chat through the messages tab and checks two paths. A text typed and sent over XMPP
 * lands in the list and in MessageRepo without being delivered. A text handed to
 * HandleIncomingXmppMessageUseCase appears in the open chat. openChat seeds the peer before Home
 * starts, so the chat list holds that one conversation.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.annotation.Config

/** A chat opened from the messages tab: a text sent to a peer out of reach stays undelivered; one received over XMPP shows. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ConversationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /**
     * Set by openChat, which each test calls first.
     */
    private lateinit var anna: Conversation

    @After
    fun stop() = ProgramKoin.stop()

    private fun openChat(): HomeActivity {
        // Seeded before home(), so the messages list already has this one chat with one unread
        // "hi".
        anna = peer("anna", "hi")
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.page_2
        // Exactly one row is expected, so getChildAt(0) below is anna's chat.
        await { home.findViewById<RecyclerView>(R.id.chatList)?.childCount == 1 }
        home.findViewById<RecyclerView>(R.id.chatList).getChildAt(0).findViewById<View>(R.id.contentLayout).performClick()
        await { home.destination() == R.id.conversationFragmentNew }
        // The chat is only ready once the seeded text shows.
        await { "hi" in texts(home.findViewById(R.id.messagesList)) }
        return home
    }

    @Test
    fun textToAnUnreachablePeerIsStoredUndelivered() {
        val home = openChat()
        home.findViewById<EditText>(R.id.messageInput).setText("hello")
        // Sends through the XMPP button; the text must then show in the list before the store is
        // checked.
        home.findViewById<View>(R.id.buttonSendViaXmpp).performClick()
        await { "hello" in texts(home.findViewById(R.id.messagesList)) }
        Screens.shot(home, "chats-chat")
        // single fails unless exactly one stored message reads hello.
        val sent = runBlocking { koin<MessageRepo>().getMessages(anna.id, 0, 10) }.single { it.message.text == "hello" }
        // Only the status DELIVERED is ruled out; any other status passes.
        assertNotEquals(MessageDeliveredStatus.DELIVERED, sent.message.deliveredStatus)
    }

    @Test
    fun receivedTextAppearsInTheOpenChat() {
        val home = openChat()
        runBlocking {
            // Takes the same path as a message from XMPP, with sender anna and message id x-1.
            koin<HandleIncomingXmppMessageUseCase>().execute(HandleIncomingXmppMessageUseCase.Input.TextInput("anna", System.currentTimeMillis(), "x-1", "ping", ""))
        }
        await { "ping" in texts(home.findViewById(R.id.messagesList)) }
    }
}
