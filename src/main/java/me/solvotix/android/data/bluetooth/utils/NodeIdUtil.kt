/*
 * Converts between a nickname of up to ten characters and a Long, packing each character's
 * alphabet index into 6 bits with the last character lowest. For example, indices 1 then 2 encode
 * as 1 * 64 + 2 = 66, and decoding 66 reads 2, shifts, reads 1, then stops at zero.
 */
package me.solvotix.android.data.bluetooth.utils

import me.solvotix.android.domain.model.NicknameRules

// Nicknames are packed into node ids, 6 bits per character.

object NodeIdUtil {

    /**
     * Index 0 is a space so that a zero group means no character; nickname characters start at
     * index 1.
     */
    private val NICKNAME_ALPHABET = charArrayOf(' ') + NicknameRules.NICKNAME_ALLOWED_CHARS

    fun getNickname(nodeId: Long): String? {
        val output = StringBuilder()
        var tempNodeId = nodeId
        repeat(10) {
            val charIndex = (tempNodeId and 63).toInt()
            if (charIndex < 0 || charIndex >= NICKNAME_ALPHABET.size) {
                return null
            } else if (charIndex == 0) {
                // This skips to the next round without shifting, so every later round also reads
                // zero and decoding ends here.
                return@repeat
            } else {
                val char = NICKNAME_ALPHABET[charIndex]
                // Inserting at the front restores the order, since the low bits hold the last
                // character.
                output.insert(0, char)
                tempNodeId = tempNodeId shr 6
            }
        }
        if (output.isEmpty()) return null
        return output.toString()
    }

    fun getNodeId(nickname: String): Long? {
        if (nickname.isEmpty() || nickname.length > 10) return null
        var nodeId = 0L
        for (char in nickname) {
            nodeId = nodeId shl 6
            // Both the space (0) and characters outside the alphabet (-1) reject the whole
            // nickname.
            nodeId = nodeId or ((NICKNAME_ALPHABET.indexOf(char).takeIf { it > 0 }?.toLong()
                    ?: return null) and 63)
        }
        return nodeId
    }

    fun isValid(nodeId: Long) = getNickname(nodeId) != null

    fun isValid(nickname: String) = getNodeId(nickname) != null

}
