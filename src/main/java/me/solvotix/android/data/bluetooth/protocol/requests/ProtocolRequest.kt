/*
 * Base for request commands; payload is null unless a subclass overrides it.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

abstract class ProtocolRequest<T : RequestBody>(id: Int): ProtocolCommand<T>(id) {
    override val payload: T? get() = null
}
