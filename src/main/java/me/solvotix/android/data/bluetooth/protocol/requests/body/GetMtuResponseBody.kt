/*
 * Wraps an MTU value message, either built from an integer or parsed from received bytes. The mtu
 * value is read from the message once at construction.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.ResponseBody
import me.solvotix.android.proto.LinkNegotiation

class GetMtuResponseBody(private val body: LinkNegotiation.MTUValueResponse) : ResponseBody {
    val mtu = body.mtu

    constructor(mtu: Int) : this(LinkNegotiation.MTUValueResponse.newBuilder().setMtu(mtu).build())

    constructor(data: ByteArray) : this(LinkNegotiation.MTUValueResponse.parseFrom(data))

    override fun toByteArray() = body.toByteArray()
}
