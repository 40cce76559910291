/*
 * Groups one message with its LinkData list and an optional parent message, as the domain form of
 * the MessageWithLinks entity. links is a MutableList, so its contents can change in place even
 * though the property is read-only.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class MessageWithLinksData(
    val message: MessageData,
    val links: MutableList<LinkData>,
    val parentMessage: MessageData?
) {

    /**
     * Prints only the message's id, date, text and media flag plus the parent's id, which is null
     * when there is no parent, and leaves the links out.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("MessageWithLinksData")
            .append("(message=(id=")
            .append(message.id)
            .append(", date=")
            .append(message.date)
            .append(", text=")
            .append(message.text)
            .append(", isMediaReady=")
            .append(message.isMediaReady)
            .append("), parentMessageId=")
            .append(parentMessage?.id)
            .append(')')
            .toString()
    }
}
