/*
 * Sends chat messages over an XMPP connection taken from a session manager and reports whether
 * delivery was confirmed. executeWithConnection waits for the connection APIs, runs the caller's
 * block with them as receiver, and releases them on the main dispatcher in a finally block.
 * postMessage is an extension meant to run inside that block. It registers a delivery listener
 * under the message's stanza id, sends the message, then awaits the listener's verdict.
 */
package me.solvotix.android.data.xmpp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.ui.ext.await
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jxmpp.jid.EntityBareJid
import timber.log.Timber

class OpenFireApi(
    private val openFireSessionManager: OpenFireSessionManager,
    private val io: CoroutineContext,
    private val sentryAnalytics: SentryAnalytics
) {

    sealed class ExecuteResponse<out R> {

        class Executed<R>(val result: R) : ExecuteResponse<R>()

        class ConnectionFailed<R> : ExecuteResponse<R>()
    }

    /**
     * If no APIs arrive within the wait, the block never runs and ConnectionFailed is returned.
     * Exceptions thrown by the block still propagate after the release.
     */
    suspend fun <R> executeWithConnection(block: suspend ConnectionApis.(ConnectionApis) -> R): ExecuteResponse<R> {
        return try {
            // Waits up to 30 seconds for the connection; null means none could be acquired
            val apis = openFireSessionManager.getConnectionApisAsync().await(30_000L, null)

            apis?.let {
                ExecuteResponse.Executed(it.block(it))
            } ?: ExecuteResponse.ConnectionFailed<R>().also {
                sentryAnalytics.sendMessageToSentry("Unable to acquire openFire connection")
            }
        } finally {
            withContext(Dispatchers.Main) {
                openFireSessionManager.releaseConnectionApis()
            }
        }
    }

    /**
     * The first callback decides the result, because CompletableDeferred.complete has no effect
     * once the deferred is completed.
     */
    private suspend fun listenToStanzaSentAsync(apis: ConnectionApis, stanzaId: String): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        apis.addStanzaDeliveredListener(stanzaId) { delivered -> deferred.complete(delivered) }
        return deferred
    }

    suspend fun ConnectionApis.postMessage(
        label: String,
        messageTimestampSeconds: Long,
        messageId: String,
        message: String,
        id: String?
    ) = withContext(io) {
        // The cast throws ClassCastException when the resolved JID is not an EntityBareJid.
        val entityBareJid = nicknameToJid(label) as EntityBareJid
        // Carries the timestamp in seconds as an attribute of a custom element, using the same
        // name and namespace as the companion constants.
        val delayExtension = StandardExtensionElement.builder(
            "timestamp",
            "urn:xmpp:timestamp"
        ).apply { addAttribute("timestamp", messageTimestampSeconds.toString()) }.build()

        // Build the chat message
        val chatWith = Message().apply {
            stanzaId = messageId
            to = entityBareJid
            subject = messageId
            setBody(message)
            type = Message.Type.chat
            id?.let {
                thread = it
            }
            addExtension(delayExtension)
        }

        sentryAnalytics.addBreadcrumbs("postMessage(): sending message: jid=$entityBareJid")
        // The listener is registered before sending, so a confirmation that arrives during send is
        // not lost.
        val messageDelivered = listenToStanzaSentAsync(this@postMessage, chatWith.stanzaId)
        // Send exceptions are captured rather than thrown.
        val messageSendResult = runCatching {
            this@postMessage.chatManager.chatWith(entityBareJid).send(chatWith)
        }
        sentryAnalytics.addBreadcrumbs("postMessage(): send message started successfully=${messageSendResult.isSuccess}: jid=$entityBareJid")

        // Because && short-circuits, a failed send returns false without awaiting delivery.
        // Otherwise this suspends, with no timeout, until the listener fires.
        val result = messageSendResult.isSuccess && messageDelivered.await()
        Timber.i("postMessage(): message sent successfully=$result: jid=$entityBareJid, message=$chatWith")
        sentryAnalytics.sendMessageToSentry("Message sent (XMPP)", "to: $label")
        result
    }

    companion object {
        const val XEP_TIMESTAMP_ELEMENT = "timestamp"
        const val XEP_TIMESTAMP_NAMESPACE = "urn:xmpp:timestamp"
    }
}
