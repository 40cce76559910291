/*
 * Defines the two fragment shapes of a request and converts them to and from bytes. Every fragment
 * starts with the request id and its number. Number zero marks the first fragment, which adds the
 * type and a four-byte payload length before any payload. BytesBuilder parses received bytes into
 * the matching subclass and returns null on short input. Builder assembles an outgoing fragment
 * from fields and reports its size on the wire.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.fragment

import me.solvotix.android.base.util.bluetooth.toByteArray
import me.solvotix.android.base.util.bluetooth.toInt
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import timber.log.Timber

sealed class RequestFragment{

    abstract val requestId: UByte
    abstract val number: UByte
    abstract val requestType: RequestType?
    abstract val payloadLength: Int?
    abstract val payload: ByteArray?

    // Fragment numbers wrap from 255 to 1; zero is reserved for the first fragment.
    fun isNumberOrderCorrect(previousNumber: UByte): Boolean {
        // Example: previous 3 and number 4 give a difference of 1. Previous 255 and number 1 give
        // (1 - 255).toUByte() = 2, so the second clause is what accepts the wrap. Number 0 is
        // never accepted.
        return (number != ZERO_BYTE && (number - previousNumber).toUByte() == ONE_BYTE) || (previousNumber == UByte.MAX_VALUE && number == ONE_BYTE)
    }

    fun toByteArray(): ByteArray {
        var byteArray = byteArrayOf(requestId.toByte(), number.toByte())
        // Only a first fragment has both fields, so only it gets the type and length header; the
        // parser reads these back as one type byte and four length bytes.
        if (requestType != null && payloadLength != null) {
            byteArray += requestType!!.toByte()
            byteArray += payloadLength!!.toByteArray()
        }
        payload?.let { byteArray += it }
        return byteArray
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName}{" +
                "requestId=" + requestId +
                ", number=" + number +
                ", requestType=" + requestType +
                ", payloadLength=" + payloadLength +
                ", payload=" + payload +
                '}'
    }

    companion object {
        val ZERO_BYTE: UByte = 0u
        val ONE_BYTE: UByte = 1u
    }

    object BytesBuilder {

        /**
         * Walks the bytes with index as a cursor and checks the remaining length before each
         * header field.
         */
        fun build(bytes: ByteArray): RequestFragment? {
            if (bytes.isEmpty()) {
                Timber.i("fromByteArray(): Byte array is empty")
                return null
            }
            var index = 0
            if (bytes.size < 1 + index) {
                Timber.i("fromByteArray(): RequestId is missing")
                return null
            }
            val requestId = bytes[index++].toUByte()
            if (bytes.size < 1 + index) {
                Timber.i("fromByteArray(): FragmentNumber is missing")
                return null
            }
            val fragmentNumber = bytes[index++].toUByte()
            var requestType: RequestType? = null
            var payloadLength: Int? = null
            if (fragmentNumber == ZERO_BYTE) {
                if (bytes.size < 1 + index) {
                    Timber.i("fromByteArray(): Type is missing")
                    return null
                }
                // An unknown type is only logged, and parsing continues with it.
                requestType = RequestType.fromByte(bytes[index++])
                if (requestType is RequestType.Unknown) {
                    Timber.w("fromByteArray(): Unknown requestType: $requestType")
                }
                if (bytes.size < 4 + index) {
                    Timber.i("fromByteArray(): PayloadLength is missing")
                    return null
                }
                payloadLength = bytes.copyOfRange(index, index + 4).toInt()
                index += 4
            }
            // Everything after the header is payload, or null when nothing is left. For example,
            // seven bytes holding id, number 0, type and length produce a first fragment with a
            // null payload.
            val payload = if (index < bytes.size) bytes.copyOfRange(index, bytes.size) else null
            // Non-first fragments exist only to carry payload, so a two-byte packet returns null.
            // A first fragment whose length field is positive but has no payload bytes throws from
            // the constructor's require instead.
            if (fragmentNumber != ZERO_BYTE && payload == null) {
                Timber.i("fromByteArray(): Payload is missing")
                return null
            }
            return if (fragmentNumber == ZERO_BYTE) {
                FirstRequestFragment(
                    requestId = requestId,
                    requestType = requestType!!,
                    payloadLength = payloadLength!!,
                    payload = payload
                )
            } else {
                NonFirstRequestFragment(
                    requestId = requestId,
                    number = fragmentNumber,
                    payload = payload!!
                )
            }
        }
    }

    class Builder(
        val requestId: UByte,
        val fragmentNumber: UByte,
        val type: RequestType,
        val payloadLength: Int
    ) {
        var payload: ByteArray? = null

        fun getSizeBytes(): Int {
            // The seven bytes are id, number, type and four length bytes; later fragments carry
            // only id and number.
            val headerSize = if(fragmentNumber == ZERO_BYTE) 7 else 2
            return payload?.let { headerSize + it.size } ?: headerSize
        }

        fun build(): RequestFragment {
            return if (fragmentNumber == ZERO_BYTE) {
                FirstRequestFragment(
                    requestId = requestId,
                    requestType = type,
                    payloadLength = payloadLength,
                    payload = payload
                )
            } else {
                NonFirstRequestFragment(
                    requestId = requestId,
                    number = fragmentNumber,
                    payload = payload ?: throw IllegalStateException("Payload missing for non null fragment")
                )
            }
        }
    }
}
