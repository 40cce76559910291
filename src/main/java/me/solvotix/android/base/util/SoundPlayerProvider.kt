/*
 * Plays a sound resource once and prints any failure instead of throwing.
 */
package me.solvotix.android.base.util

import android.content.Context
import android.media.MediaPlayer

class SoundPlayerProvider(private val context: Context) {

    fun playSound(soundRes: Int) {
        try {
            MediaPlayer.create(context, soundRes)
                .apply {
                    // Releasing on completion frees the player without the caller holding a
                    // reference to it.
                    setOnCompletionListener { it.release() }
                    start()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
