package me.solvotix.android.data.bluetooth.utils

/**
 * Example: an MTU of 23 leaves 20 bytes of payload per packet.
 */
object MtuUtil {
    /**
     * The common denominator subtracts bytes used by the ATT
     * header and empty space for the opcode.
     */
    fun getPacketSize(mtu: Int) = mtu - 3
}
