/*
 * Success carries the response, and Failure carries an optional error message that defaults to
 * null.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse

sealed class RequestResult {
    class Success(val response: ProtocolResponse<*>) : RequestResult()
    class Failure(val error: String? = null) : RequestResult()
}
