/*
 * Wraps a profile request that holds the profile version the sender already has. It is parsed from
 * bytes or built from that version, and it serializes the wrapped message.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.RequestBody
import me.solvotix.android.proto.Profile

class GetProfileRequestBody : RequestBody {
    /**
     * There is no primary constructor, so each constructor must assign body itself.
     */
    val body: Profile.GetProfileRequest

    constructor(byteArray: ByteArray) {
        body = Profile.GetProfileRequest.parseFrom(byteArray)
    }

    constructor(currentVersion: Long) {
        body = Profile.GetProfileRequest.newBuilder()
                .setExistingVersion(currentVersion)
                .build()
    }

    override fun toByteArray() = body.toByteArray()

    override fun toString(): String {
        return "GetProfileRequestBody{" +
                "currentVersion=" + body.existingVersion +
                '}'
    }
}
