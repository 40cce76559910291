/*
 * Pairs a sender address with a received payload and compares payloads by their byte content.
 */
package me.solvotix.android.data.bluetooth.models

data class ReceivedData(
    val address: String,
    val data: ByteArray
) {

    /**
     * ByteArray equality is by reference, so equality is overridden: two instances from the same
     * address with equal bytes compare equal, and hashCode stays consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReceivedData

        if (address != other.address) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
