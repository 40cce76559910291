/*
 * Collects the fixed Bluetooth identifiers: a discovery service UUID, a characteristic and
 * descriptor UUID, and a 64-bit service prefix.
 */
package me.solvotix.android.data.bluetooth.utils

import java.util.UUID

object BTIdentifiers {

    /**
     * Not a UUID itself; NodeIdServiceUtil uses it as the high 64 bits of each node's service
     * UUID.
     */
    const val NODE_ID_SERVICE_UUID = 2984947461179523177L

    val DISCOVERY_SERVICE_UUID: UUID = UUID.fromString("0000E555-0000-1000-8000-00805f9b34fb")
    var WRITE_INDICATE_CHARACTERISTIC_UUID: UUID = UUID.fromString("4be86032-9d71-456c-9b66-82a11c2cf799")
    var CONFIG_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

}
