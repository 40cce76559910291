/*
 * Builds a random lowercase hex string from bytes drawn from the platform's strong SecureRandom.
 * The length is a byte count, so 16 gives 32 characters.
 */
package me.solvotix.android.base.util.wallet

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class HexStringGenerator {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun generateString(length: Int): String {
        val bytes = ByteArray(length)
        SecureRandom.getInstanceStrong().nextBytes(bytes)
        // Each byte as two lowercase hex digits
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
