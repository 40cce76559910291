/*
 * Drives the menu that a tap on a chat message opens, under Robolectric. Each test seeds a peer's
 * chat through HomeFixture.peer, opens it with openChat, taps a message and picks a label with
 * pick. It then checks both the screen and what MessageRepo has stored. The XMPP server is started
 * once for the whole class in the companion, before any test launches the app. The Koin program is
 * stopped after every test so the next one builds it again. pickFromMenu, shared with other tests
 * in the package, lays out the last popup by hand so that its rows exist before it looks for the
 * labelled one.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.xmpp.Prosody
import me.solvotix.android.data.xmpp.xmppAccount
import me.solvotix.android.data.xmpp.xmppConnected
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.openChat
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.HomeFixture.peer
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The menu a tap on a message opens, in a chat reached from the messages tab: reply, copy, forward, delete, resend. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class MessageMenuTest {
    companion object {
        /** The chat server, up before the app starts: the app reads its address once, when it starts. */
        private lateinit var server: Prosody

        @JvmStatic
        @BeforeClass
        fun start() {
            // Runs once per class, before the server and before any app start in this class.
            keystore.AndroidKeyStoreStandIn.install()
            // Two accounts with their tokens; the resend test later sets up the XMPP account with
            // the first pair.
            server = Prosody("alice" to "tok-a", "anna" to "tok-n")
        }

        @JvmStatic
        @AfterClass
        fun close() = server.close()
    }

    private lateinit var home: HomeActivity
    /**
     * A getter rather than a stored view, because home is replaced each time openChat runs.
     */
    private val messages get() = home.findViewById<RecyclerView>(R.id.messagesList)

    /**
     * Stopping Koin after each test lets the next test launch the program from scratch.
     */
    @After
    fun stop() = ProgramKoin.stop()

    /**
     * Blocks on MessageRepo.getMessages(chat.id, 0, 50) and keeps only the message part of each
     * result. Checks therefore see what was saved, not what is drawn.
     */
    private fun stored(chat: Conversation) = runBlocking { koin<MessageRepo>().getMessages(chat.id, 0, 50) }.map { it.message }

    /**
     * Only the children the RecyclerView currently has attached, so rows not laid out are not
     * seen.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map(list::getChildAt)

    private fun openChat(nickname: String, shown: String) {
        home = openChat(nickname)
        // Blocks until the chat's list shows the given text, so the message is drawn before any
        // tap looks for it.
        await({ texts(messages) }) { shown in texts(messages) }
    }

    /** Taps the message showing [text] (a second after the last tap, as the bubble asks) and picks [label] from its menu. */
    private fun pick(text: String, label: Int) {
        // Advancing the main looper clock, not just idling it, is what makes the second between
        // taps pass inside the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first row whose texts contain the message; first throws if no row matches.
        rows(messages).first { text in texts(it) }.performClick()
        home.pickFromMenu(label)
    }

    @Test
    fun replyQuotesTheMessageInTheAnswer() {
        val anna = peer("anna", "hi")
        openChat("anna", "hi")
        pick("hi", R.string.chat_reply)
        // The reply bar is shown only once the reply choice has taken effect, and the screenshot
        // waits for it.
        await { home.findViewById<View>(R.id.replyGlobalLayout).isShown }
        Screens.shot(home, "chats-chat-reply")
        assertEquals("hi", home.findViewById<TextView>(R.id.textViewReplyMessage).text.toString())
        home.findViewById<EditText>(R.id.messageInput).setText("yes")
        home.findViewById<View>(R.id.buttonSendViaXmpp).performClick()
        // The quoted message's stored id, which the answer must carry as its parentMessageId.
        val hi = stored(anna).single { it.text == "hi" }
        // The answer counts only if it was saved with the text typed above and linked to the
        // quoted message.
        await({ stored(anna) }) { stored(anna).any { it.text == "yes" && it.parentMessageId == hi.id } }
        // The answer's bubble has to show both its own text and the quoted one.
        await({ texts(messages) }) { rows(messages).any { "yes" in texts(it) && "hi" in texts(it) } }
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        peer("anna", "hi there")
        openChat("anna", "hi there")
        pick("hi there", R.string.chat_copy)
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip!! throws if the menu put nothing on the clipboard; the first item must hold
        // the full message text.
        assertEquals("hi there", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun forwardSendsTheTextToTheChatChosenFromTheList() {
        peer("anna", "hi")
        // A second chat gives the picker a target other than the chat the message comes from.
        val bob = peer("bob", "yo")
        openChat("anna", "hi")
        pick("hi", R.string.chat_forward)
        // Forward leaves the chat for the chat picker destination before any row can be chosen.
        await({ home.destination() }) { home.destination() == R.id.selectConversationFragment }
        val chats = { home.findViewById<RecyclerView>(R.id.chatList) }
        // A row's texts are joined, so the name may sit in any of its TextViews; the condition is
        // false while the list is not yet inflated.
        await({ chats()?.let { texts(it) } }) { chats()?.let { rows(it).any { row -> "bob" in texts(row).joinToString() } } == true }
        Screens.shot(home, "chats-forward-picker")
        // The click goes to the row's contentLayout view, not to the row itself.
        rows(chats()).first { "bob" in texts(it).joinToString() }.findViewById<View>(R.id.contentLayout).performClick()
        // Idling lets the choice take effect before the screenshot and before the send button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle(); Screens.shot(home, "chats-forward-chosen")
        home.findViewById<View>(R.id.buttonSendViaXmpp).performClick()
        // The forwarded copy is an outgoing message in the second chat that keeps the original
        // text.
        await({ stored(bob) }) { stored(bob).any { !it.incoming && it.text == "hi" } }
        // After sending, the app lands back in a conversation screen.
        await({ home.destination() }) { home.destination() == R.id.conversationFragmentNew }
        // The chat shown is the target chat: it holds both the forwarded text and that chat's own
        // message.
        await({ texts(messages) }) { "hi" in texts(messages) && "yo" in texts(messages) }
    }

    @Test
    fun deleteRemovesTheMessageOnceConfirmed() {
        // Two messages are seeded and the chat is opened once the last one is drawn; only the
        // first is deleted.
        val anna = peer("anna", "hi", "bye")
        openChat("anna", "bye")
        pick("hi", R.string.chat_delete_for_me)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deleted message must leave the list once the dialog's positive button is pressed.
        await({ texts(messages) }) { "hi" !in texts(messages) }
        // Storage keeps exactly the other message, so only the chosen one was removed.
        assertEquals(listOf("bye"), stored(anna).map { it.text })
    }

    @Test
    fun failedBluetoothTextIsResentOverXmpp() {
        // A peer with no messages, so the failed text below is the chat's only message and
        // single() below holds.
        val anna = peer("anna")
        runBlocking {
            // Stores an outgoing text marked FAILED whose send type is BLUETOOTH, so the chat
            // holds a failed message to resend.
            koin<MessageRepo>().createMessage(MessageWithLinks(Message(conversationId = anna.id, type = MessageType.TEXT, incoming = false,
                date = 1_000L, text = "via bt", deliveredStatus = MessageDeliveredStatus.FAILED, sendType = ConversationType.BLUETOOTH), emptyList(), null))
        }
        // Sets up the XMPP account with the server's first credentials and then the connection,
        // before the chat opens.
        GlobalContext.get().xmppAccount("alice", "tok-a")
        GlobalContext.get().xmppConnected()
        openChat("anna", "via bt")
        pick("via bt", R.string.chat_resend)
        // The send waits between tries, so the clock moves on while it runs.
        pump(100) { stored(anna).single().let { it.deliveredStatus == MessageDeliveredStatus.DELIVERED && it.sendType == ConversationType.XMPP } }
    }
}

/** Picks the item labelled [label] from the popup menu shown last. */
internal fun HomeActivity.pickFromMenu(label: Int) {
    // The popup's content is a RecyclerView. Measuring it at 600 px wide and laying it out at 600
    // by 2000 px gives it attached children to search.
    val items = shadowOf(application).latestPopupWindow.contentView as RecyclerView
    // A height spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the list may take the height
    // its items need.
    items.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
    items.layout(0, 0, 600, 2000)
    (0 until items.childCount).map(items::getChildAt)
        .single { it.findViewById<TextView>(R.id.mpm_popup_menu_item_label).text == getString(label) }.performClick()
}
