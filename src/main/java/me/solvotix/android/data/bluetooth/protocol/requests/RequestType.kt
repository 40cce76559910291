/*
 * Maps one-byte protocol type codes to singleton objects, with Unknown carrying any other code in
 * 0..255. Codes above 0x7F are responses and the rest are requests. fromByte and toByte convert
 * between the signed byte on the wire and the unsigned code.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

sealed class RequestType(val code: Int) {
    init {
        require(code in 0 .. 255) {
            "Invalid code"
        }
    }

    /**
     * The split is at 0x7F: GetProfileFullPhoto at 127 is still a request, and Ok at 128 is the
     * first response.
     */
    fun isResponse() = code > 0x7F

    /**
     * Codes above 127 wrap to negative bytes; for example, 132 becomes -124.
     */
    fun toByte() = code.toByte()

    override fun toString(): String = "${this::class.java.simpleName}{code=$code}"

    object GetMtu: RequestType(1)
    object NewMessage: RequestType(2)
    object GetProfile: RequestType(4)
    object GetProfileAvatar: RequestType(5)
    object NotifyProfileChanged: RequestType(6)
    object Cancel: RequestType(8)
    object Authorize: RequestType(9)
    object GetProfileFullPhoto: RequestType(127)

    object Ok: RequestType(128)
    object NotModified: RequestType(129)
    object BluetoothError: RequestType(130)
    object MtuValueResponse: RequestType(131)
    object File: RequestType(132)
    object GetProfileResponse: RequestType(133)

    class Unknown(code: Int): RequestType(code)

    companion object {

        fun fromCode(code: Int): RequestType {
            return when (code) {
                1 -> GetMtu
                2 -> NewMessage
                4 -> GetProfile
                5 -> GetProfileAvatar
                6 -> NotifyProfileChanged
                8 -> Cancel
                9 -> Authorize
                127-> GetProfileFullPhoto

                128 -> Ok
                129 -> NotModified
                130 -> BluetoothError
                131 -> MtuValueResponse
                132 -> File
                133 -> GetProfileResponse
                else -> Unknown(code)
            }
        }

        /**
         * Masking with 0xFF undoes sign extension, so byte -124 becomes code 132, which is File.
         */
        fun fromByte(type: Byte) = fromCode(type.toInt().and(0xFF))
    }
}
