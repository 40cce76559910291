/*
 * Runs a ProfileExchange over a BTProtocolConnection built on a fake link that never moves bytes.
 * Protocol events are fed by hand to the connection's listeners, as if requests went out and
 * responses came back. The test then checks profileFetched: it stays open after the profile reply
 * and completes only when the avatar file arrives.
 */
package bluetooth.protocol.io

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.connection.BTConnection
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolCommand
import me.solvotix.android.data.bluetooth.protocol.requests.body.FileResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileAvatarRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileRequest
import me.solvotix.android.data.bluetooth.protocol.requests.response.FileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.NotModifiedResponse
import me.solvotix.android.di.ProgramKoin
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Alice asks bob for his profile and then his avatar over one link: the exchange counts bob's
 * profile as fetched only once the avatar has come back.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProfileExchangeTest {

    /**
     * The test starts the global Koin through PhoneKoin.start, so stopping it here lets the next
     * test start it afresh.
     */
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun profileCountsAsFetchedOnlyOnceTheAvatarArrives() {
        // The link reports CONNECTED from the start and every send succeeds, so the exchange never
        // waits on the transport. Its progress comes only from the events fired below.
        val link = object : BTConnection {
            override val stateData = MutableLiveData(ConnectionState.CONNECTED)
            override val receivedData = MutableLiveData<ByteArray>()
            override val address = "00:11:22:33:44:02"
            override val mtu = 510
            override val packetSize = 507
            override fun close() = true
            override suspend fun send(data: ByteArray) = true
        }
        // parametersOf hands the fake link to the connection's definition, so this protocol
        // connection runs over it.
        val connection = PhoneKoin.start().get<BTProtocolConnection> { parametersOf(link) }
        // With the Unconfined dispatcher the exchange runs at once on this thread until its first
        // suspension. So whatever it sets up before suspending is in place before the events below
        // are fired.
        val exchange = CoroutineScope(Dispatchers.Unconfined).launch { ProfileExchange(connection)(this) }
        // Iterating over a copy keeps the loop steady if a listener adds or removes listeners
        // while it handles the event.
        val sent = { command: ProtocolCommand<*> -> connection.listeners.toList().forEach { it.onCommandSent(command, true) } }
        val received = { command: ProtocolCommand<*> -> connection.listeners.toList().forEach { it.onCommandReceived(command.id, command, true) } }

        // The ids pair each request with its response: 1 for the profile, 2 for the avatar.
        sent(GetProfileRequest(1, GetProfileRequestBody(0L)))
        received(NotModifiedResponse(1))
        sent(GetProfileAvatarRequest(2))
        assertFalse(connection.profileFetched.isCompleted)

        received(FileResponse(2, FileResponseBody(byteArrayOf(1, 2, 3))))
        // profileFetched has completed by now, so await returns at once with its value.
        assertTrue(runBlocking { connection.profileFetched.await() })
        // Cancelling ends the exchange coroutine, which would otherwise stay suspended after the
        // test.
        exchange.cancel()
    }
}
