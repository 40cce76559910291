/*
 * Stand-in for the wallet's exchange-rate gateway (https://wapi.gallelin.com/, POST /wapi/getExchangeRates, that
 * SolvotixWalletGateway calls). The app's URL stays as it is: the JVM reaches the stand-in through the standard proxy
 * settings (https.proxyHost/https.proxyPort), and the stand-in answers the CONNECT itself, over TLS with a key made at
 * start for the requested host and trusted through javax.net.ssl.trustStore. install() sets those properties, and the
 * JVM's default hostname verifier to OkHttp's (the JVM's own refuses every host; Android's default is OkHttp's).
 * Each exchange it lists quotes BTC in USD and keeps its own fiat-per-USD table; a request for fromCurrency→toCurrency
 * is answered with every exchange's price of that pair ({"r":{"exchangeRates":[{"name","price"}]}}).
 */
package stubs.walletcore

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.internal.tls.OkHostnameVerifier
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

class ExchangeGateway private constructor(private val host: String) {

    /** One exchange: its BTC price in USD and how many units of each fiat currency one USD buys. */
    class Exchange(val name: String, @Volatile var btcUsd: Double, val fiatPerUsd: MutableMap<String, Double>)

    val exchanges = ConcurrentHashMap<String, Exchange>()

    private val dir = File(System.getProperty("java.io.tmpdir"), "exchange-gateway-" + System.nanoTime()).apply { mkdirs() }
    private val password = "gateway".toCharArray()
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort
    val trustStore = File(dir, "trust.p12")
    private val sslContext: SSLContext

    init {
        val keyFile = File(dir, "key.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val proc = ProcessBuilder(keytool, "-genkeypair", "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=$host", "-ext", "SAN=dns:$host", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", keyFile.path, "-storepass", String(password), "-keypass", String(password))
            .redirectErrorStream(true).start()
        val log = proc.inputStream.readBytes().toString(Charsets.UTF_8)
        check(proc.waitFor() == 0) { "keytool failed: $log" }
        val keys = KeyStore.getInstance("PKCS12").apply { keyFile.inputStream().use { load(it, password) } }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("gateway", keys.getCertificate("gateway"))
            trustStore.outputStream().use { store(it, password) }
        }
        sslContext = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
        }
        thread(isDaemon = true, name = "exchange-gateway") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { runCatching { serve(socket) }; runCatching { socket.close() } }
            }
        }
    }

    /** Points this JVM's HTTPS proxy, trust store and default hostname verifier at the stand-in. */
    fun install() {
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", port.toString())
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(password))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier)
    }

    fun stop() {
        listOf("https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType").forEach { System.clearProperty(it) }
        server.close()
        dir.deleteRecursively()
    }

    /** Price of one [from] in [to] at [exchange]: BTC's USD price over [from]'s, in [to] units per USD. */
    private fun price(exchange: Exchange, from: String, to: String): Double? {
        fun usdValue(code: String): Double? = when (code) {
            "BTC" -> exchange.btcUsd
            "USD" -> 1.0
            else -> exchange.fiatPerUsd[code]?.let { 1.0 / it }
        }
        val fromUsd = usdValue(from) ?: return null
        val toUsd = usdValue(to) ?: return null
        return fromUsd / toUsd
    }

    private fun serve(socket: Socket) {
        // Read byte by byte, so nothing after the CONNECT head is taken from the socket before TLS starts.
        val connect = readHead(socket.getInputStream())
        val target = connect.firstOrNull()?.split(" ")?.getOrNull(1)
        if (connect.firstOrNull()?.startsWith("CONNECT ") != true || target?.substringBefore(':') != host) {
            socket.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return
        }
        socket.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        val tls = sslContext.socketFactory.createSocket(socket, host, 443, true) as SSLSocket
        tls.useClientMode = false
        val tlsIn = BufferedInputStream(tls.inputStream)
        while (true) {
            val head = readHead(tlsIn)
            if (head.isEmpty()) return
            val length = head.firstNotNullOfOrNull { line ->
                line.takeIf { it.startsWith("content-length:", ignoreCase = true) }?.substringAfter(':')?.trim()?.toInt()
            } ?: 0
            val body = ByteArray(length).also { var n = 0; while (n < length) { val r = tlsIn.read(it, n, length - n); if (r < 0) return; n += r } }
            val (code, json) = answer(head.first(), body.toString(Charsets.UTF_8))
            val bytes = json.toString().toByteArray()
            tls.outputStream.apply {
                write("HTTP/1.1 $code OK\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\n\r\n".toByteArray())
                write(bytes); flush()
            }
        }
    }

    private fun answer(requestLine: String, body: String): Pair<Int, Any> {
        if (!requestLine.startsWith("POST /wapi/getExchangeRates ")) return 404 to JsonObject()
        val request = JsonParser.parseString(body).asJsonObject
        val from = request.get("fromCurrency")?.asString.orEmpty()
        val to = request.get("toCurrency")?.asString.orEmpty()
        val rates = JsonArray()
        exchanges.values.sortedBy { it.name }.forEach { exchange ->
            price(exchange, from, to)?.let { rates.add(JsonObject().apply { addProperty("name", exchange.name); addProperty("price", it) }) }
        }
        return 200 to JsonObject().apply { add("r", JsonObject().apply { add("exchangeRates", rates) }) }
    }

    /** The request or response head up to the empty line; empty at the end of the stream. */
    private fun readHead(input: InputStream): List<String> {
        val lines = mutableListOf<String>()
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return lines
            if (c == '\n'.code) {
                val text = line.toString().trimEnd('\r')
                line.setLength(0)
                if (text.isEmpty()) { if (lines.isNotEmpty()) return lines } else lines.add(text)
            } else line.append(c.toChar())
        }
    }

    companion object {
        fun start(host: String = "wapi.gallelin.com") = ExchangeGateway(host)
    }
}
