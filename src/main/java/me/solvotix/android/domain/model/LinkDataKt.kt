/*
 * Converts between LinkData and MediaLinkData by passing every field positionally, in the same
 * order both ways.
 */
@file:JvmName("LinkDataKt")

package me.solvotix.android.domain.model

import me.solvotix.android.data.database.entity.MediaLinkData

/**
 * Positional arguments mean this order must match the constructor order, or same-typed String?
 * fields would swap without a compile error.
 */
fun LinkData.toData() = MediaLinkData(
    id,
    messageId,
    mediaTitle,
    mediaDescription,
    mediaUrl,
    mediaImageUrl,
    mediaImageWidth,
    mediaImageHeight,
    mediaLinkType,
    mediaRawLink,
)

fun MediaLinkData.toDomain() = LinkData(
    id,
    messageId,
    mediaTitle,
    mediaDescription,
    mediaUrl,
    mediaImageUrl,
    mediaImageWidth,
    mediaImageHeight,
    mediaLinkType,
    mediaRawLink,
)
