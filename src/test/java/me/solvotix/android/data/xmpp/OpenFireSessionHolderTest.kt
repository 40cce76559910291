/*
 * Runs two XMPP session scenarios against a local Prosody server, with phones started through
 * PhoneKoin. A StubBackend starts with each test instance. tearDown stops Koin and the backend and
 * clears remoteconfig.solvotix_host. The first test waits for the app to swap a refused token for
 * a new one and then opens the server's account to that token. The second freezes the server,
 * starts a send, kills the server and expects the send to end as failed.
 */
package me.solvotix.android.data.xmpp

import android.app.Application
import backend.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.domain.usecase.wallet.WalletKoin
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The XMPP server refuses alice's stale session token: the session holder asks the backend for a
 * new one (signed with her wallet) and the next login with it goes through. A send still waiting
 * for the server's ack when the session drops ends as failed instead of waiting for ever.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OpenFireSessionHolderTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, but only the
     * token test points the app at it.
     */
    private val backend = StubBackend.start()

    @After
    fun tearDown() {
        ProgramKoin.stop()
        backend.stop()
        System.clearProperty("remoteconfig.solvotix_host")
    }

    @Test
    fun staleSessionTokenIsRefreshedOnSaslFailure() = Prosody("alice" to "fresh-only").use { server ->
        System.setProperty("remoteconfig.solvotix_host", backend.url)
        val alice = PhoneKoin.start()
        runBlocking { WalletKoin.createBtcWallet(alice) }
        // Registers alice on the backend under this phone's own device id, so the phone's token
        // request matches the account.
        backend.accounts["alice"] = StubBackend.Account("alice", "key", alice.get<DeviceRepo>().getDeviceId(false))
        // "stale" is not a password the server accepts; only "fresh-only" is.
        alice.xmppAccount("alice", "stale")

        val token = { alice.get<ProfileRepository>().jwtToken }
        // Waits until the stored token is non-empty and no longer "stale".
        pump { token().isNotEmpty() && token() != "stale" }
        // The server still knows only "fresh-only", so the new token must become alice's password
        // before a reconnect can succeed.
        server.accept("alice", token())
        alice.xmppConnected()
    }

    @Test
    fun sendWaitingForTheAckFailsWhenTheSessionDrops() = Prosody("alice" to "tok-a", "bob" to "tok-b").use { server ->
        val alice = PhoneKoin.start()
        val bob = PhoneKoin.peer("bob")
        alice.xmppAccount("alice", "tok-a")
        bob.xmppAccount("bob", "tok-b")
        alice.xmppConnected()
        bob.xmppConnected()

        // STOP freezes the server, so the stanza can be written but is never acknowledged.
        server.signal("STOP")
        // The send runs in its own coroutine on Main, which leaves the test thread free to call
        // pump while it waits.
        val sending = GlobalScope.async(Dispatchers.Main) {
            (bob.get<SendNewXmppMessageUseCase>().execute(SendNewMessageUseCase.Input.TextInput("alice", "anyone?"))
                as SendNewMessageUseCase.Output.Created).sendResult.await()
        }
        // Gives the send 1500 ms of wall-clock time to write the stanza before the server is
        // killed.
        val written = System.currentTimeMillis() + 1500
        pump { System.currentTimeMillis() > written }
        // KILL drops the connection while the ack is still pending.
        server.signal("KILL")
        pump(100) { sending.isCompleted }
        // The pending send must resolve to Failed rather than stay unfinished.
        assertTrue(runBlocking { sending.await() } is SendMessageUseCase.Output.Failed)
    }
}
