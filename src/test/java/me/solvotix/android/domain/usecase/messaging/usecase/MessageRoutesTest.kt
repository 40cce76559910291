/*
 * Gets texts from bob to alice over a local XMPP server by resend, forward, share and broadcast.
 * Each route is confirmed by finding the text in alice's conversations with bob. setUp opens the
 * server with both accounts, starts alice with PhoneKoin.start and bob with PhoneKoin.peer, and
 * registers and connects both XMPP accounts. tearDown stops Koin before it closes the server. Each
 * test runs bob's use cases through onMainTicking and then waits in aliceReceives.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import android.app.Application
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.onMain
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.xmpp.Prosody
import me.solvotix.android.data.xmpp.xmppAccount
import me.solvotix.android.data.xmpp.xmppConnected
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Bob's ways of getting a text to alice besides a plain send: resend (a Bluetooth text that failed
 * goes again over XMPP), forward, share, and the broadcast queue to every known profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MessageRoutesTest {
    private lateinit var server: Prosody
    private lateinit var alice: Koin
    private lateinit var bob: Koin
    /**
     * Lazy because bob is set only in setUp. The first use in a test creates or finds bob's
     * conversation with alice and keeps its id.
     */
    private val withAlice by lazy { runBlocking { bob.get<ConversationRepo>().getOrCreateConversationByNicknameType("alice")!!.conversation.id } }

    @Before
    fun setUp() {
        server = Prosody("alice" to "tok-a", "bob" to "tok-b")
        alice = PhoneKoin.start()
        bob = PhoneKoin.peer("bob")
        alice.xmppAccount("alice", "tok-a")
        bob.xmppAccount("bob", "tok-b")
        alice.xmppConnected()
        bob.xmppConnected()
    }

    @After
    fun tearDown() {
        ProgramKoin.stop()
        server.close()
    }

    @Test
    fun failedBluetoothTextIsResentOverXmpp() {
        // No Bluetooth peer is set up in this class, and the pump below waits for this send to end
        // up FAILED.
        val created = onMain { bob.get<SendNewBtMessageUseCase>().execute(SendNewMessageUseCase.Input.TextInput("alice", "via bt")) }
        val failed = (created as SendNewMessageUseCase.Output.Created).message
        // Waits until bob's stored copy reads FAILED before the same message is handed to the
        // resend.
        pump { runBlocking { bob.get<MessageRepo>().getMessage(failed.message.id) }!!.message.deliveredStatus == MessageDeliveredStatus.FAILED }

        // execute returns a deferred result here, and await gives the Output checked below.
        val resent = bob.onMainTicking { bob.get<ResendXmppMessageUseCase>().execute(failed).await() }
        assertEquals(MessageDeliveredStatus.DELIVERED, (resent as SendMessageUseCase.Output.Success).message.message.deliveredStatus)
        aliceReceives("via bt")
    }

    @Test
    fun messageIsForwarded() {
        val kept = runBlocking {
            val withCarol = bob.get<ConversationRepo>().getOrCreateConversationByNicknameType("carol")!!.conversation.id
            // Stored as an incoming text in bob's conversation with carol, so forwarding has to
            // carry it into another conversation.
            bob.get<MessageRepo>().createMessage(MessageWithLinks(Message(conversationId = withCarol, type = MessageType.TEXT,
                incoming = true, date = 1L, text = "from carol", sendType = ConversationType.XMPP), emptyList(), null))!!
        }
        // The message id is a Long, narrowed with toInt to fit the IntArray input.
        bob.onMainTicking { bob.get<ForwardMessagesViaXmppUseCase>().execute(ForwardMessagesViaXmppUseCase.Input(listOf(withAlice), intArrayOf(kept.message.id.toInt()))) }
        aliceReceives("from carol")
    }

    @Test
    fun textIsShared() {
        bob.onMainTicking { bob.get<ShareMessagesViaXmppUseCase>().execute(ShareMessagesViaXmppUseCase.Input(listOf(withAlice), "look at this")) }
        aliceReceives("look at this")
    }

    @Test
    fun broadcastReachesEveryKnownProfile() {
        // Alice is put into bob's profile store first, because the broadcast goes to the known
        // profiles.
        runBlocking { bob.get<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = "alice", version = 1)) }
        bob.onMainTicking {
            // Create and send run in one block, so the broadcast is queued before
            // SendBroadcastMessagesUseCase runs.
            bob.get<CreateBroadcastUseCase>().execute(CreateBroadcastUseCase.Input("hello all"))
            bob.get<SendBroadcastMessagesUseCase>().execute(Unit)
        }
        aliceReceives("hello all")
    }

    /**
     * Passes tick = 100 to onMain for every call bob makes in these tests.
     */
    private fun <T> Koin.onMainTicking(block: suspend () -> T): T = onMain(tick = 100, block)

    /**
     * Hands pump(100) the condition that any of alice's first 10 messages, in any of her
     * conversations with bob, carries the text.
     */
    private fun aliceReceives(text: String) = pump(100) {
        runBlocking {
            // Trailing U+0016 characters are trimmed from each stored text before comparing, so a
            // text stored with them still matches.
            alice.get<ConversationRepo>().getConversationsByNickname("bob").flatMap { alice.get<MessageRepo>().getMessages(it.id, 0, 10) }
        }.any { it.message.text?.trimEnd('\u0016') == text }
    }
}
