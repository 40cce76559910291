/*
 * Sends a text from bob to alice over a local Prosody server with two accounts and checks both
 * ends. Bob's send result must report DELIVERED, and alice's conversation with bob must hold the
 * text. Both phones come from PhoneKoin and log in through xmppAccount before the send. The send
 * runs as a coroutine on Main, so the test thread stays free to call pump while it waits. texts
 * reads alice's stored messages through the conversation and message repositories.
 */
package me.solvotix.android.data.xmpp

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Two accounts on the XMPP server: each phone's session manager logs in with its session token;
 * bob's text reaches alice, is stored in her conversation with him, and bob's copy turns delivered
 * when the server acknowledges the stanza (stream management).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class XmppChatTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun messageArrivesAtTheOtherAccountAndIsMarkedDeliveredByTheAck() = Prosody("alice" to "tok-a", "bob" to "tok-b").use {
        val alice = PhoneKoin.start()
        val bob = PhoneKoin.peer("bob")
        alice.xmppAccount("alice", "tok-a")
        bob.xmppAccount("bob", "tok-b")
        alice.xmppConnected()
        bob.xmppConnected()

        val sending = GlobalScope.async(Dispatchers.Main) {
            val created = bob.get<SendNewXmppMessageUseCase>().execute(SendNewMessageUseCase.Input.TextInput("alice", "hi alice"))
            (created as SendNewMessageUseCase.Output.Created).sendResult.await()
        }
        // Waits for the send coroutine to finish, a wait that includes the server's ack.
        pump(100) { sending.isCompleted }
        val sent = runBlocking { sending.await() } as SendMessageUseCase.Output.Success
        // The returned message must already be DELIVERED when the send result arrives.
        assertEquals(MessageDeliveredStatus.DELIVERED, sent.message.message.deliveredStatus)
        pump { alice.texts("bob").isNotEmpty() }
        assertEquals("hi alice", alice.texts("bob").single().trimEnd('\u0016'))
    }

    /**
     * From each conversation matched by nickname, collects the messages getMessages returns for 0
     * and 10, with null texts read as empty strings.
     */
    private fun Koin.texts(nickname: String) = runBlocking {
        get<ConversationRepo>().getConversationsByNickname(nickname)
            .flatMap { get<MessageRepo>().getMessages(it.id, 0, 10) }.map { it.message.text.orEmpty() }
    }
}
