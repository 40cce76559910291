/*
 * Base for response commands; payload returns the constructor's body, which defaults to null.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

abstract class ProtocolResponse<T : ResponseBody>(id: Int, val body: T? = null): ProtocolCommand<T>(id) {
    override val payload: T? get() = body
}
