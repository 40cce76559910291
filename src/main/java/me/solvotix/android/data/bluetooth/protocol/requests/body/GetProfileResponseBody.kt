/*
 * Turns a stored profile into a profile response message for sending, or parses one received as
 * bytes, and serializes the wrapped message. The outgoing path copies each nullable profile field
 * only when it is present. Version and avatar color are always set.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.ResponseBody
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.proto.Profile

class GetProfileResponseBody : ResponseBody {
    val body: Profile.GetProfileResponse

    constructor(profile: ProxProfile) {
        body = Profile.GetProfileResponse.newBuilder()
                .apply {
                    profile.description?.let {
                        setAbout(profile.description)
                    }
                    profile.fullName?.let {
                        setFullName(profile.fullName)
                    }
                    profile.btcAddress?.let {
                        setBtcAddress(profile.btcAddress)
                    }
                    profile.selletixAddress?.let {
                        setSelletixAddress(profile.selletixAddress)
                    }
                    profile.menaAddress?.let {
                        setMenaAddress(profile.menaAddress)
                    }
                    setVersion(profile.version)
                    // The profile's avatar hash goes into the message's small avatar field.
                    profile.btAvatarHash?.let {
                        setSmallAvatarHash(profile.btAvatarHash)
                    }
                    profile.mediumAvatarUrl?.let {
                        setMediumAvatarUrl(profile.mediumAvatarUrl)
                    }
                    profile.fullAvatarUrl?.let {
                        setFullAvatarUrl(profile.fullAvatarUrl)
                    }
                    profile.link?.let {
                        setLink(profile.link)
                    }
                    // The color is converted with toLong() to match the setter's long parameter.
                    setAvatarColor(profile.userColorHex.toLong())
                }.build()
    }

    /**
     * Parsing throws on malformed bytes.
     */
    constructor(data: ByteArray) {
        body = Profile.GetProfileResponse.parseFrom(data)
    }

    override fun toByteArray() = body.toByteArray()
}
