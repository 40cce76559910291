/*
 * Maps a node id to a service UUID and back, with the fixed prefix as high bits and the id as low
 * bits.
 */
package me.solvotix.android.data.bluetooth.utils

import java.util.UUID

object NodeIdServiceUtil {

    fun getServiceUuid(nodeId: Long) = UUID(
            BTIdentifiers.NODE_ID_SERVICE_UUID,
            nodeId
    )

    fun getNodeId(serviceUuid: UUID): Long? {
        // Any UUID whose high bits differ from the prefix yields null.
        return if (serviceUuid.mostSignificantBits == BTIdentifiers.NODE_ID_SERVICE_UUID) {
            serviceUuid.leastSignificantBits
        } else null
    }

}
