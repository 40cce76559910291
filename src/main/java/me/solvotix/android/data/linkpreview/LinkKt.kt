/*
 * Maps a Link to domain LinkData, passing chatId as messageId and copying every other field
 * unchanged.
 */
@file:JvmName("LinkKt")

package me.solvotix.android.data.linkpreview

import me.solvotix.android.domain.model.LinkData

fun Link.toDomain(chatId: Long): LinkData {
  return LinkData(messageId = chatId, mediaTitle = title, mediaDescription = description,
          mediaUrl = url, mediaImageUrl = imageUrl, mediaLinkType = linkType, mediaRawLink = rawLink)
}
