/*
 * Holds a link's media preview fields, tied to a message by messageId, which is the only
 * constructor parameter without a default.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class LinkData(
    val id: Long = 0,
    val messageId: Long,
    val mediaTitle: String? = null,
    val mediaDescription: String? = null,
    val mediaUrl: String? = null,
    val mediaImageUrl: String? = null,
    val mediaImageWidth: Int = 0,
    val mediaImageHeight: Int = 0,
    val mediaLinkType: String? = null,
    val mediaRawLink: String? = null
) {
    /**
     * Prints only messageId and the two URLs, leaving out id, the text fields and the image
     * dimensions.
     */
    override fun toString(): String = "LinkData" + "(" +
        "messageId=${messageId}, " +
        "mediaUrl=${mediaUrl}, " +
        "mediaImageUrl=${mediaImageUrl}" +
        ")"
}
