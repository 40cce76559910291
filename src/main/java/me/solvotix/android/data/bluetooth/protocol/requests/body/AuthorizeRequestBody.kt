/*
 * Wraps the authorization request message that carries a nickname. It is built either from a
 * nickname to send or from received bytes, and it serializes back through the message's own
 * encoding.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.RequestBody
import me.solvotix.android.proto.LinkNegotiation

class AuthorizeRequestBody(private val body: LinkNegotiation.AuthorizationRequest) : RequestBody {
    /**
     * Read once from the wrapped message at construction.
     */
    val nickname: String = body.getNickname()

    constructor(data: ByteArray) : this(LinkNegotiation.AuthorizationRequest.parseFrom(data))

    constructor(nickname: String) : this(LinkNegotiation.AuthorizationRequest.newBuilder().setNickname(nickname).build())

    override fun toByteArray() = body.toByteArray()

    override fun toString(): String {
        return "AuthorizeRequestBody{" +
                "nickname=" + nickname +
                '}'
    }
}
