/*
 * Passes an acknowledged stanza's outcome to the listeners registered under its id, while holding
 * the shared lock.
 */
package me.solvotix.android.data.xmpp

import kotlinx.coroutines.sync.withLock
import org.jivesoftware.smack.packet.Stanza

suspend inline fun OpenFireSessionHolder.StanzaDeliveredHelper.dispatchStanzaAck(stanza: Stanza) {
  lock.withLock {
    if (!initialized) {
      deliveryListeners[stanza.stanzaId]?.also {
        // An acknowledgement that carries an error counts as a failure.
        val success = stanza.error == null
        it.forEach { listener -> listener(success) }
        it.clear()
      }
    }
  }
}
