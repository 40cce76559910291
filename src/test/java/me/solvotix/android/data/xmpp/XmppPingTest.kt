package me.solvotix.android.data.xmpp

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.xmpp.OpenFireSessionHolder.ConnectionState
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.ping.packet.Ping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The session pings the server every 15 s; the server answers and the session stays connected.
 * When the server stops answering (frozen), a ping without reply reaches the session's ping-failed
 * listener, which releases the session. Smack's automatic ping waits max(2 min, reply timeout)
 * for its reply, so the unanswered one goes through the same PingManager with a 1 s timeout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class XmppPingTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun pingsKeepTheSessionAndAnUnansweredPingReleasesIt() = Prosody("alice" to "tok-a").use { server ->
        val alice = PhoneKoin.start()
        alice.xmppAccount("alice", "tok-a")
        alice.xmppConnected()
        val holder = alice.get<OpenFireSessionHolder>()
        val connection = OpenFireSessionHolder::class.java.getDeclaredField("connection")
            .apply { isAccessible = true }.get(holder) as XMPPTCPConnection
        val pinged = CompletableFuture<Long>()
        connection.addStanzaSendingListener({ pinged.complete(System.currentTimeMillis()) }, StanzaTypeFilter(Ping::class.java))

        val sent = pinged.get(30, TimeUnit.SECONDS)
        pump { connection.lastStanzaReceived >= sent }
        assertEquals(ConnectionState.CONNECTED, holder.connectionStateLiveData.value)

        server.signal("STOP")
        try {
            assertFalse(PingManager.getInstanceFor(connection).pingMyServer(true, 1000))
            pump { holder.connectionStateLiveData.value == ConnectionState.DISCONNECTED }
        } finally {
            server.signal("CONT")
        }
    }
}
