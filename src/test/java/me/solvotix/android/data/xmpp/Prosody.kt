package me.solvotix.android.data.xmpp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import me.solvotix.android.data.bluetooth.onMain
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.di.APPLICATION_VISIBLE_LIVEDATA
import me.solvotix.android.di.CONNECTION_LIVE
import me.solvotix.android.domain.repo.ProfileRepository
import org.koin.core.Koin

/**
 * Debian's prosody on loopback, started by tools/xmpp-server.sh with one account per nickname
 * (the session token as its password); the app is pointed at it by the xmpp.* system properties.
 */
class Prosody(vararg accounts: Pair<String, String>) : AutoCloseable {
    private val dir = Companion.dir
    private val script = generateSequence(File("").absoluteFile) { it.parentFile }
        .map { File(it, "tools/xmpp-server.sh") }.first { it.exists() }
    val port = ServerSocket(0).use { it.localPort }

    private val trust = mapOf("javax.net.ssl.trustStore" to File(dir, "truststore.jks").path,
        "javax.net.ssl.trustStorePassword" to "changeit", "javax.net.ssl.trustStoreType" to "JKS")
    private val saved = trust.keys.associateWith { System.getProperty(it) }

    init {
        sh("start", *accounts.map { "${it.first}:${it.second}" }.toTypedArray())
        System.setProperty("xmpp.domain", "xmpp.example")
        System.setProperty("xmpp.host", "127.0.0.1")
        System.setProperty("xmpp.port", port.toString())
        trust.forEach { (key, value) -> System.setProperty(key, value) }
        forgetDefaultTrust()
    }

    fun sh(vararg args: String) {
        val process = ProcessBuilder("bash", script.path, args[0], dir.path, *args.drop(1).toTypedArray())
            .apply { environment()["XMPP_PORT"] = port.toString() }.inheritIO().start()
        check(process.waitFor() == 0) { "xmpp-server.sh ${args[0]} failed" }
    }

    /** Sends the server process a signal (STOP freezes it, KILL drops every connection at once). */
    fun signal(name: String) = check(ProcessBuilder("kill", "-$name", File(dir, "prosody.run.pid").readText().trim()).start().waitFor() == 0)

    /** Makes [token] the account's password, as the app's server takes every session token the backend issues. */
    fun accept(nickname: String, token: String) =
        File(dir, "data/xmpp%2eexample/accounts/$nickname.dat").writeText("return { [\"password\"] = \"$token\"; };\n")

    override fun close() {
        sh("stop")
        File(dir, "data").deleteRecursively()
        saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        forgetDefaultTrust()
    }

    /** Conscrypt (Robolectric's TLS provider) keeps the trust store it first read; it reads the current one again. */
    private fun forgetDefaultTrust() = listOf("defaultX509TrustManager", "defaultParameters").forEach {
        Class.forName("org.conscrypt.SSLParametersImpl").getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** One folder, so one certificate, for every server a test run starts. */
    private companion object {
        val dir: File = Files.createTempDirectory("prosody").toFile()
            .also { Runtime.getRuntime().addShutdownHook(Thread { it.deleteRecursively() }) }
    }
}

/** Signs a phone in as [nickname] with the session token [token], online and in the foreground. */
fun Koin.xmppAccount(nickname: String, token: String) {
    get<ProfileRepository>().apply { this.nickname = nickname; jwtToken = token }
    onMain {
        (get<LiveData<Boolean>>(CONNECTION_LIVE) as MutableLiveData).value = true
        (get<LiveData<Boolean>>(APPLICATION_VISIBLE_LIVEDATA) as MutableLiveData).value = true
        get<OpenFireSessionManager>().register()
    }
}

fun Koin.xmppConnected() = pump(100) {
    get<OpenFireSessionHolder>().connectionStateLiveData.value == OpenFireSessionHolder.ConnectionState.CONNECTED
}
