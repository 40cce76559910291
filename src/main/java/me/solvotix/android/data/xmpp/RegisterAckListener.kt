package me.solvotix.android.data.xmpp

import kotlinx.coroutines.sync.withLock

suspend inline fun OpenFireSessionHolder.StanzaDeliveredHelper.registerAckListener(
  noinline listener: (Boolean) -> Unit,
  stanzaId: String
) {
  lock.withLock {
    // Listeners queue by stanza id, so several callers can wait on one stanza.
    if (!initialized) {
      deliveryListeners.getOrPut(stanzaId) { mutableListOf() }
        .add(listener)
      return
    }

    // Already shut down: report failure right away, still under the lock
    listener(false)
  }
}
