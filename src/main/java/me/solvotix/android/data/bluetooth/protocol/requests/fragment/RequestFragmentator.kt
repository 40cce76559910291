/*
 * Splits an outgoing command's payload into packet-sized fragments. Per-command state lives in
 * four maps keyed by command.id: the serialized payload, the start and end of the current slice,
 * and the current fragment number. Callers use getFragment to build the current fragment, then
 * isLastFragment or moveToNextFragment to advance. They call remove once the command is done so
 * its state is dropped. Calling getFragment again without a move returns the same slice.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.fragment

import android.util.SparseArray
import android.util.SparseIntArray
import kotlin.ExperimentalUnsignedTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolCommand
import timber.log.Timber

@ExperimentalUnsignedTypes
class RequestFragmentator(private val io: CoroutineDispatcher) {

    private val payloads: SparseArray<ByteArray?> = SparseArray()
    /**
     * Missing keys read as 0 from SparseIntArray, so a new command starts at offset 0 with an end
     * of 0.
     */
    private val startPositions: SparseIntArray = SparseIntArray()
    private val endPositions: SparseIntArray = SparseIntArray()
    private val fragmentNumbers: SparseArray<UByte> = SparseArray()

    suspend fun getFragment(command: ProtocolCommand<*>, packetSizeBytes: Int): RequestFragment {
        if (packetSizeBytes < MIN_PACKET_SIZE_BYTES) {
            throw IllegalArgumentException("Packet size could not be smaller than $MIN_PACKET_SIZE_BYTES bytes")
        }
        Timber.d("getFragment(): request=$command, packetSizeBytes=$packetSizeBytes")
        val fragmentNumber = fragmentNumbers[command.id] ?: RequestFragment.ZERO_BYTE
        Timber.d("getFragment(): fragmentNumber=$fragmentNumber")
        if (payloads.indexOfKey(command.id) < 0) {
            Timber.d("getFragment(): remembering payload")
            // The payload is serialized once, on the io dispatcher, and cached, so later fragments
            // slice the same bytes; a null payload is cached as null.
            payloads.put(command.id, withContext(io) { command.payload?.toByteArray() })
        }
        val requestPayload = payloads[command.id]
        Timber.d("getFragment(): requestPayload=$requestPayload")
        val builder = RequestFragment.Builder(
            requestId = command.id.toUByte(),
            fragmentNumber = fragmentNumber,
            type = command.type,
            payloadLength = requestPayload?.size ?: 0
        )
        if (requestPayload?.isNotEmpty() == true) {
            Timber.d("getFragment(): getting piece of payload")
            val startPosition = startPositions[command.id]
            // Example: a 20-byte packet and a 30-byte payload give 13 bytes for fragment 0 (7-byte
            // header), covering 0..13. After a move, fragment 1 gets 18 bytes, clamped to 13..30.
            val fragmentPayloadSize = packetSizeBytes - builder.getSizeBytes()
            check(fragmentPayloadSize > 0) { "There is no place for payload in fragment" }
            var endPosition = startPosition + fragmentPayloadSize
            if (endPosition > requestPayload.size) {
                endPosition = requestPayload.size
            }
            // Fails when the slice would be empty, for instance when start already equals the
            // payload size.
            check(endPosition > startPosition) { "There is no payload left for the fragment" }
            builder.payload = requestPayload.copyOfRange(startPosition, endPosition)
            Timber.d("getFragment(): fragment payload set, startPosition=$startPosition, endPosition=$endPosition")
            endPositions.put(command.id, endPosition)
        }
        return builder.build()
    }

    fun isLastFragment(request: ProtocolCommand<*>): Boolean {
        Timber.d("isLastFragment(): request=$request")
        // With no cached payload, whether never fetched, removed or serialized as null, the
        // request counts as finished.
        val requestPayload = payloads[request.id] ?: return true.also {
            Timber.d("isLastFragment(): true, request or payload missing")
        }
        val endPosition = endPositions[request.id]
        Timber.d("isLastFragment(): ${endPosition == requestPayload.size}, endPosition=$endPosition, requestPayload.size=${requestPayload.size}")
        return endPosition == requestPayload.size
    }

    fun moveToNextFragment(request: ProtocolCommand<*>): Boolean {
        Timber.d("moveToNextFragment(): request=$request")
        val requestPayload = payloads[request.id] ?: return false.also {
            Timber.d("moveToNextFragment(): failed, no request or payload")
        }
        val startPosition = startPositions[request.id]
        val endPosition = endPositions[request.id]
        // After a move, start equals end until getFragment sets a new end, so two moves in a row
        // return false the second time.
        if (endPosition == requestPayload.size || startPosition == endPosition) {
            Timber.d("moveToNextFragment(): failed, payload ended or get fragment wasn't called: startPosition=$startPosition, endPosition=$endPosition, requestPayload.size=${requestPayload.size}")
            return false
        }
        startPositions.put(request.id, endPosition)
        var fragmentNumber = fragmentNumbers[request.id] ?: RequestFragment.ZERO_BYTE
        // Incrementing 255 wraps the UByte to 0, which is then replaced by 1 so that zero stays
        // unique to the first fragment.
        fragmentNumber++
        if (fragmentNumber == RequestFragment.ZERO_BYTE) {
            fragmentNumber = RequestFragment.ONE_BYTE
        }
        fragmentNumbers.put(request.id, fragmentNumber)
        Timber.d("moveToNextFragment(): completed: startPosition=$endPosition, fragmentNumber=$fragmentNumber")
        return true
    }

    fun remove(request: ProtocolCommand<*>) {
        Timber.d("remove(): request=$request")
        payloads.remove(request.id)
        startPositions.delete(request.id)
        endPositions.delete(request.id)
        fragmentNumbers.delete(request.id)
    }

    companion object {

        /**
         * Leaves at least 13 payload bytes after a first fragment's 7-byte header.
         */
        const val MIN_PACKET_SIZE_BYTES = 20

    }

}
