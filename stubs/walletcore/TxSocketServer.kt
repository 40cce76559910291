/*
 * Stand-in for the blockbook-like transaction websocket of the wallet backends (the "wapi"
 * endpoints the native core names in backend_info). Listens on loopback; a client sends
 * {"id","method":"subscribeAddresses","params":{"addresses":[...]}} on ws://127.0.0.1:<port>/<backend>
 * and is answered {"id","data":{"subscribed":true}}; each later transaction of the Chain stand-in
 * that pays a subscribed address is sent as {"id","data":{"address","tx":{...}}}.
 */
package stubs.walletcore

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Serves a loopback websocket for a Chain.Tx feed: each subscribeAddresses message stores one
 * subscription per connection, replacing any earlier one, under the backend named by the URL path,
 * and the reply's subscribed is true only when the address list is non-empty. tell() pushes a
 * transaction to each connection on its backend, once per distinct subscribed output address.
 * port() starts the one shared server on first use and waits up to ten seconds for it to start,
 * and stop() discards it.
 */
class TxSocketServer private constructor(port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {

    private class Subscription(val id: String, val backend: String, val addresses: Set<String>)

    private val subscriptions = ConcurrentHashMap<WebSocket, Subscription>()
    private val started = CountDownLatch(1)

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        subscriptions.remove(conn)
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val request = JsonParser.parseString(message).asJsonObject
        val id = request.get("id")?.asString ?: return
        if (request.get("method")?.asString != "subscribeAddresses") return
        val addresses = request.getAsJsonObject("params")?.getAsJsonArray("addresses")?.map { it.asString }?.toSet() ?: emptySet()
        val backend = conn.resourceDescriptor.trim('/')
        subscriptions[conn] = Subscription(id, backend, addresses)
        conn.send(JsonObject().apply {
            addProperty("id", id)
            add("data", JsonObject().apply { addProperty("subscribed", addresses.isNotEmpty()) })
        }.toString())
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        ex.printStackTrace()
    }

    override fun onStart() {
        started.countDown()
    }

    private fun notify(tx: Chain.Tx) {
        for ((conn, sub) in subscriptions) {
            if (sub.backend != tx.backend) continue
            tx.outputs.map { it.address }.distinct().filter { it in sub.addresses }.forEach { address ->
                conn.send(JsonObject().apply {
                    addProperty("id", sub.id)
                    add("data", JsonObject().apply {
                        addProperty("address", address)
                        add("tx", txJson(tx))
                    })
                }.toString())
            }
        }
    }

    private fun txJson(tx: Chain.Tx) = JsonObject().apply {
        val height = tx.height
        addProperty("blockHeight", height ?: -1)
        addProperty("blockTime", tx.time)
        addProperty("confirmations", if (height == null) 0 else Chain.height(tx.backend) - height + 1)
        addProperty("fees", tx.fee.toString())
        addProperty("hex", "")
        addProperty("lockTime", 0)
        addProperty("txid", tx.txid)
        addProperty("value", tx.outputs.sumOf { it.value }.toString())
        addProperty("valueIn", tx.inputs.sumOf { it.value }.toString())
        addProperty("version", 2)
        add("vin", JsonArray().apply {
            tx.inputs.forEach { input ->
                add(JsonObject().apply {
                    add("addresses", JsonArray().apply { add(input.address) })
                    addProperty("txid", input.txid)
                    addProperty("value", input.value.toString())
                })
            }
        })
        add("vout", JsonArray().apply {
            tx.outputs.forEach { output ->
                add(JsonObject().apply {
                    add("addresses", JsonArray().apply { add(output.address) })
                    addProperty("value", output.value.toString())
                })
            }
        })
    }

    companion object {
        @Volatile private var server: TxSocketServer? = null

        /** Starts the server on a free loopback port the first time; returns its port. */
        @Synchronized
        fun port(): Int {
            server?.let { return it.port }
            val port = ServerSocket(0).use { it.localPort }
            val s = TxSocketServer(port)
            s.isReuseAddr = true
            s.isDaemon = true
            s.start()
            s.started.await(10, TimeUnit.SECONDS)
            server = s
            return port
        }

        /** Whether a client listens for the transactions that pay [address] on [backend]. */
        fun listens(backend: String, address: String) =
            server?.subscriptions?.values?.any { it.backend == backend && address in it.addresses } == true

        fun tell(tx: Chain.Tx) {
            server?.notify(tx)
        }

        @Synchronized
        fun stop() {
            server?.stop(1000)
            server = null
        }
    }
}
