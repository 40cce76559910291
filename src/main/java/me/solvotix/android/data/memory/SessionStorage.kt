/*
 * Keeps the signature in memory only, while serverPubKey reads and writes through EncryptedPrefs.
 * clear resets both, writing null to the stored key.
 */
package me.solvotix.android.data.memory

import me.solvotix.android.data.sharedpreferences.EncryptedPrefs

class SessionStorage(private val prefs: EncryptedPrefs) {

    var signature: String? = null

    fun clear() {
        signature = null
        serverPubKey = null
    }

    var serverPubKey: String?
        get() = prefs.serverPubKey
        set(value) {
            prefs.serverPubKey = value
        }
}
