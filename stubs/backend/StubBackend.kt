/*
 * Stand-in for the app's REST backend (RestApi: accounts, nickname check, keys and tokens, device
 * info, notification token, avatars, bots, coin distribution), which can't be had. It keeps its
 * data in memory and serves HTTP on loopback. Start it with StubBackend.start(port) (port 0 picks
 * a free one) or `java ... backend.StubBackendKt <port>`; point the app at it with the remote
 * config setting solvotix_host (system property remoteconfig.solvotix_host=http://127.0.0.1:<port>).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos

class StubBackend private constructor(private val server: HttpServer) {

    class Account(val login: String, val key: String, var deviceId: String) {
        var notificationToken: String? = null
        var locale: String? = null
        var appVersion: String? = null
        var registered = false
        val geoData = mutableListOf<JsonObject>()
    }

    private val gson = Gson()
    val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val avatars = ConcurrentHashMap<String, ByteArray>()
    val publicKey: String = Base64.getEncoder().encodeToString(
        KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public.encoded
    )

    /** Bots the backend knows: nickname -> (lat, lon). */
    val bots = ConcurrentHashMap<String, Pair<Double, Double>>()

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, errors(0, e.toString(), null))
            } finally {
                exchange.close()
            }
        }
    }

    fun stop() = server.stop(0)

    /** Makes every issued session token invalid, as when tokens expire. */
    fun expireTokens() = tokens.clear()

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val method = ex.requestMethod
        when {
            method == "GET" && path == "/backend/api/v1/keys/public" -> send(ex, 200, obj("key" to publicKey))
            method == "GET" && path == "/backend/api/v1/users/check" -> {
                val login = query(ex)["login"].orEmpty()
                send(ex, 200, obj("exists" to accounts.containsKey(login)))
            }
            method == "POST" && path == "/backend/api/v1/users" -> createAccount(ex, body(ex))
            method == "POST" && path == "/backend/api/v1/users/find" -> restoreAccount(ex, body(ex))
            method == "POST" && path == "/backend/api/v1/token" -> token(ex, body(ex))
            method == "GET" && path.startsWith("/avatars/") -> {
                val data = avatars[path.removePrefix("/avatars/")]
                if (data == null) send(ex, 404, errors(0, "no such avatar", null)) else sendBytes(ex, data)
            }
            else -> authenticated(ex, path, method)
        }
    }

    private fun createAccount(ex: HttpExchange, body: JsonObject) {
        val login = body.str("login")
        val key = body.str("key")
        val deviceId = body.str("deviceId")
        when {
            login.isNullOrEmpty() -> send(ex, 400, errors(FIELD_IS_EMPTY, "login is empty", "login"))
            !login.matches(Regex("[a-z0-9]{1,10}")) -> send(ex, 400, errors(FIELD_FORMAT_INVALID, "login format", "login"))
            key.isNullOrEmpty() -> send(ex, 400, errors(FIELD_IS_EMPTY, "key is empty", "key"))
            deviceId.isNullOrEmpty() -> send(ex, 400, errors(FIELD_IS_EMPTY, "deviceId is empty", "deviceId"))
            body.str("signature").isNullOrEmpty() -> send(ex, 400, errors(FIELD_IS_EMPTY, "signature is empty", "signature"))
            accounts.putIfAbsent(login, Account(login, key, deviceId).also {
                it.locale = body.str("locale"); it.appVersion = body.str("appVersion")
            }) != null -> send(ex, 409, errors(VALUE_ALREADY_EXISTS, "login exists", "login"))
            else -> send(ex, 200, obj("login" to login, "key" to key, "status" to "ACTIVE"))
        }
    }

    private fun restoreAccount(ex: HttpExchange, body: JsonObject) {
        val key = body.str("key")
        val account = accounts.values.firstOrNull { it.key == key }
        when {
            key.isNullOrEmpty() -> send(ex, 400, errors(FIELD_IS_EMPTY, "key is empty", "key"))
            account == null -> send(ex, 404, errors(VALUE_IS_WRONG, "no account for this key", "key"))
            else -> {
                // The restored account now lives on the device that asked.
                body.str("deviceId")?.let { account.deviceId = it }
                send(ex, 200, obj("login" to account.login, "key" to account.key, "status" to "ACTIVE"))
            }
        }
    }

    private fun token(ex: HttpExchange, body: JsonObject) {
        val account = accounts[body.str("login").orEmpty()]
        when {
            account == null -> send(ex, 401, errors(UNAUTHORIZED, "unknown login", "login"))
            account.deviceId != body.str("deviceId") -> send(ex, 403, errors(OUTDATED_DEVICE_ID, "outdated device id", "deviceId"))
            body.str("signature").isNullOrEmpty() -> send(ex, 400, errors(FIELD_IS_EMPTY, "signature is empty", "signature"))
            else -> {
                val token = UUID.randomUUID().toString()
                tokens[token] = account.login
                send(ex, 200, obj("token" to token))
            }
        }
    }

    private fun authenticated(ex: HttpExchange, path: String, method: String) {
        val header = ex.requestHeaders.getFirst("Authorization").orEmpty()
        val account = tokens[header.removePrefix("Bearer ")]?.let { accounts[it] }
        if (account == null) {
            send(ex, 401, errors(TOKEN_IS_NOT_VALID, "token is not valid", null))
            return
        }
        when {
            method == "POST" && path == "/backend/api/v1/users/update-device-info" -> {
                val body = body(ex)
                body.str("deviceId")?.let { account.deviceId = it }
                account.locale = body.str("locale") ?: account.locale
                account.appVersion = body.str("appVersion") ?: account.appVersion
                send(ex, 200, null)
            }
            method == "POST" && path == "/notification/api/v1/device" -> {
                val token = body(ex).str("notificationToken")
                if (token.isNullOrEmpty()) send(ex, 400, errors(FIELD_IS_EMPTY, "token is empty", "notificationToken"))
                else { account.notificationToken = token; send(ex, 200, null) }
            }
            method == "POST" && path == "/backend/api/v1/avatar" -> {
                val name = "${account.login}-${UUID.randomUUID()}"
                avatars[name] = multipartFile(ex)
                send(ex, 200, obj("avatarUrl" to "$url/avatars/$name"))
            }
            method == "GET" && path == "/backend/api/v1/bots/find" -> {
                val q = query(ex)
                val lat = q["lat"]?.toDoubleOrNull()
                val lon = q["lon"]?.toDoubleOrNull()
                if (lat == null || lon == null) { send(ex, 400, errors(FIELD_FORMAT_INVALID, "lat/lon", "lat")); return }
                val near = JsonArray()
                bots.filter { (_, p) -> distanceMeters(lat, lon, p.first, p.second) <= BOT_RADIUS_METERS }.keys.sorted().forEach {
                    near.add(obj("nickname" to it, "type" to "bot", "link" to "$url/bots/$it", "fullName" to it,
                        "description" to null, "color" to null, "enabled" to true, "image" to null))
                }
                send(ex, 200, near)
            }
            method == "POST" && path == "/backend/api/v1/selletix/register" -> {
                val body = body(ex)
                val ok = body.str("username") == account.login && !body.str("address").isNullOrEmpty()
                account.registered = account.registered || ok
                send(ex, 200, distribution(ok, if (ok) null else "REGISTRATION_REFUSED"))
            }
            method == "GET" && path == "/backend/api/v1/selletix/get-proxxings-balance" ->
                send(ex, 200, obj("proxxings" to proxxingsOf(account).size, "airdrop_proxxings" to NEEDED_PROXXINGS))
            method == "GET" && path == "/backend/api/v1/selletix/get-proxxings" -> {
                val list = JsonArray()
                proxxingsOf(account).forEachIndexed { i, geo ->
                    list.add(obj("username1" to account.login, "username2" to geo.str("companion_username"),
                        "created_at" to java.time.Instant.ofEpochMilli(geo.get("timestamp").asLong).atOffset(java.time.ZoneOffset.UTC).toString(), "id" to (i + 1).toLong()))
                }
                send(ex, 200, obj("proxxings" to list))
            }
            method == "POST" && path == "/backend/api/v1/selletix/push-geo-data" -> pushGeo(ex, account, listOf(body(ex)))
            method == "POST" && path == "/backend/api/v1/selletix/push-geo-data-batched" ->
                pushGeo(ex, account, JsonParser.parseString(text(ex)).asJsonArray.map { it.asJsonObject })
            else -> send(ex, 404, errors(0, "no such endpoint: $method $path", null))
        }
    }

    private fun pushGeo(ex: HttpExchange, account: Account, data: List<JsonObject>) {
        if (!account.registered) { send(ex, 200, distribution(false, "NOT_REGISTERED")); return }
        val valid = data.all { !it.str("companion_username").isNullOrEmpty() && it.str("gpsCoords")?.contains(',') == true }
        if (valid) synchronized(account) { account.geoData += data }
        send(ex, 200, distribution(valid, if (valid) null else "INVALID_GEO_DATA"))
    }

    /** One proxxing per companion met. */
    private fun proxxingsOf(account: Account) = synchronized(account) { account.geoData.distinctBy { it.str("companion_username") } }

    private fun distribution(success: Boolean, errorCode: String?) = obj("success" to success, "errorCode" to errorCode, "data" to null)

    // --- HTTP helpers

    private fun text(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun body(ex: HttpExchange): JsonObject = text(ex).let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }

    private fun query(ex: HttpExchange): Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The bytes of the first file part of a multipart/form-data body. */
    private fun multipartFile(ex: HttpExchange): ByteArray {
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val data = ex.requestBody.readBytes()
        val raw = String(data, Charsets.ISO_8859_1)
        val partStart = raw.indexOf("\r\n\r\n", raw.indexOf("--$boundary")) + 4
        val partEnd = raw.indexOf("\r\n--$boundary", partStart)
        return data.copyOfRange(partStart, partEnd)
    }

    private fun send(ex: HttpExchange, code: Int, json: Any?) {
        val bytes = (if (json == null) "" else gson.toJson(json)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun sendBytes(ex: HttpExchange, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", "image/jpeg")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun errors(code: Int, message: String, field: String?) = JsonArray().apply { add(obj("code" to code, "message" to message, "field" to field)) }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, null)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                is com.google.gson.JsonElement -> add(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    companion object {
        // The backend's error codes (ProxErrorResponse.code), as the app's ProxErrorCode reads them.
        const val FIELD_IS_EMPTY = 1
        const val FIELD_FORMAT_INVALID = 2
        const val VALUE_IS_WRONG = 3
        const val VALUE_ALREADY_EXISTS = 4
        const val TOKEN_IS_NOT_VALID = 5
        const val OUTDATED_DEVICE_ID = 6
        const val UNAUTHORIZED = 401

        const val NEEDED_PROXXINGS = 10
        const val BOT_RADIUS_METERS = 5_000.0

        @JvmStatic
        fun start(port: Int = 0): StubBackend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return StubBackend(server).also { server.start() }
        }

        private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
            return 6_371_000.0 * Math.sqrt(dLat * dLat + dLon * dLon)
        }
    }
}

fun main(args: Array<String>) {
    val backend = StubBackend.start(args.firstOrNull()?.toInt() ?: 8080)
    println("stub backend on ${backend.url}")
}
