package me.solvotix.android.data.bluetooth.protocol.requests

abstract class ProtocolCommand<T : CommandBody>(val id: Int) {
    init {
        // Id must fit one unsigned byte (0..255); anything else throws IllegalArgumentException.
        require(id in 0 .. 255) {
            "Invalid request id"
        }
    }

    abstract fun getPayload(): T?

    abstract fun getType(): RequestType

    abstract fun getPriority(): RequestPriority

    override fun toString(): String = "${this::class.java.simpleName}{id=$id, payload=${getPayload()}, type=${getType()}, priority=${getPriority()}}"
}
