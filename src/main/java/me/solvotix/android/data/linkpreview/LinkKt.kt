@file:JvmName("LinkKt")

package me.solvotix.android.data.linkpreview

import me.solvotix.android.domain.model.LinkData

/**
 * Link carries no chat; the caller supplies chatId to tie the preview to one.
 */
fun Link.toDomain(chatId: Long): LinkData {
  return LinkData(chatId = chatId, title = title, description = description,
          url = url, imageUrl = imageUrl, linkType = linkType, rawLink = rawLink)
}
