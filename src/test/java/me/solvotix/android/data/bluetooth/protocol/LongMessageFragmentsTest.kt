/*
 * Round-trips one long text message through request fragmentation and reassembly without any
 * Bluetooth link. The sender builds a NewMessage request and walks it fragment by fragment with
 * RequestFragmentator, capping each packet at 40 bytes. Each packet is parsed back with
 * RequestFragment.BytesBuilder. A first fragment opens a ReceivingRequest, and later fragments are
 * checked for order and appended. Once the last fragment is seen, the joined payload is parsed
 * again and its text, date and uuid must match what was sent.
 */
package me.solvotix.android.data.bluetooth.protocol

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestParser
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.NewMessageRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.FirstRequestFragment
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.NonFirstRequestFragment
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.ReceivingRequest
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragment
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragmentator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A text longer than one BLE packet is cut by the sender's fragmentator (as the send queue does),
 * joined again by the receiver (as BTProtocolConnection.handleReceived does) and parsed back into
 * the same text message.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class LongMessageFragmentsTest {

    @Test
    fun longTextCrossesInFragments() = runBlocking {
        // The text is 60 words "word1" to "word60" joined by spaces: 9×5 + 51×6 + 59 = 410
        // characters, far above one 40-byte packet.
        val text = (1..60).joinToString(" ") { "word$it" }
        val parser = RequestParser()
        // getRequest can return null, and 7 becomes the request id that every fragment carries.
        val sent = parser.getRequest(RequestType.NewMessage, 7, NewMessageRequestBody(text, 1234L, "uuid-1").toByteArray())!!
        // Unconfined runs the fragmentator's coroutine work on the calling thread, inside this
        // runBlocking.
        val fragmentator = RequestFragmentator(Dispatchers.Unconfined)
        val packetSize = 40

        var receiving: ReceivingRequest? = null
        var fragments = 0
        while (true) {
            // getFragment returns the fragment at the fragmentator's current position for this
            // request; each packet must stay within packetSize.
            val bytes = fragmentator.getFragment(sent, packetSize).toByteArray()
            assertTrue(bytes.size <= packetSize)
            fragments++
            when (val fragment = RequestFragment.BytesBuilder.build(bytes)) {
                is FirstRequestFragment -> receiving = ReceivingRequest(
                    fragment.requestId, fragment.requestType, fragment.payloadLength, fragment.payload, fragment.number
                )
                is NonFirstRequestFragment -> {
                    // Each later fragment's number must follow the last one recorded, and the
                    // receiver keeps that number before appending the payload.
                    assertTrue(fragment.isNumberOrderCorrect(receiving!!.lastFragmentNumber))
                    receiving.lastFragmentNumber = fragment.number
                    receiving.appendPayload(fragment.payload)
                }
                null -> error("fragment did not parse")
            }
            // The last-fragment check comes before moving on, so the loop ends after handling the
            // final fragment rather than calling moveToNextFragment past the end.
            if (fragmentator.isLastFragment(sent)) break
            assertTrue(fragmentator.moveToNextFragment(sent))
        }

        // With 410 characters of text and 40-byte packets, a count above 5 shows the message was
        // really split.
        assertTrue(fragments > 5)
        assertTrue(receiving!!.isPayloadComplete)
        // The joined payload is parsed with the request's own type and id, as a receiver would
        // parse it.
        val received = parser.getRequest(receiving.type, receiving.id.toInt(), receiving.payload) as ProtocolRequest<*>
        val body = received.payload as NewMessageRequestBody
        assertEquals(RequestType.NewMessage, received.type)
        assertEquals(text, body.text)
        assertEquals(1234L, body.date)
        assertEquals("uuid-1", body.uuid)
    }
}
