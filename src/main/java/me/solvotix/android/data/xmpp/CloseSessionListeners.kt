/*
 * Shuts down delivery tracking: every pending listener gets false, then the acknowledgement hook
 * is removed from the connection.
 */
package me.solvotix.android.data.xmpp

import kotlinx.coroutines.sync.withLock

suspend inline fun OpenFireSessionHolder.StanzaDeliveredHelper.closeSessionListeners() {
  lock.withLock {
    // A true flag means tracking is already shut down, so repeated calls do nothing.
    if (initialized) {
      return
    }

    deliveryListeners.forEach { it.value.forEach { listener -> listener(false) } }
    deliveryListeners.clear()
    connection.removeStanzaAcknowledgedListener(stanzaReceivedListener)
    initialized = true
  }
}
