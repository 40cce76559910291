/*
 * Base for protocol commands: holds an id that must fit in one byte (0..255, otherwise
 * construction throws), plus a payload, type and priority supplied by subclasses.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

abstract class ProtocolCommand<T : CommandBody>(val id: Int) {
    init {
        require(id in 0 .. 255) {
            "Invalid request id"
        }
    }

    abstract val payload: T?

    abstract val type: RequestType

    abstract val priority: RequestPriority

    override fun toString(): String = "${this::class.java.simpleName}{id=$id, payload=$payload, type=$type, priority=$priority}"
}
