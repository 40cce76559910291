package br.com.evdalor.emojilibrary.view.listeners

import br.com.evdalor.emojilibrary.model.Emoji

/**
 * Notified when an emoji is clicked.
 */
interface EmojiClickListener {
    /**
     * The emoji argument may be null, so implementations must handle a missing emoji.
     */
    fun emojiCliked(emoji: Emoji?)
}
