/*
 * Holds a connection, a received request and an index, so fetch can later pass the request's type
 * and payload to the connection's request parser.
 */
package bluetooth.protocol.io

import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.ReceivingRequest

class RequestFetchLambda(
    private val connection: BTProtocolConnection,
    private val request: ReceivingRequest,
    private val index: Int
) {
    fun fetch() = connection.requestParser.getRequest(request.type, index, request.payload)
}
