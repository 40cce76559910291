/*
 * Maps MessageWithLinksData to and from MessageWithLinks, passing the message, the parent and each
 * link to its own conversion.
 */
@file:JvmName("MessageWithLinksDataKt")

package me.solvotix.android.domain.model

import me.solvotix.android.data.database.entity.MessageWithLinks
import timber.log.Timber

fun MessageWithLinksData.toData() = MessageWithLinks(
    message = message.toData(),
    links = try {
        links.map {
            it.toData()
        }
            .toMutableList()
    } catch (e: Exception) {
        // If any link fails to convert, the error is logged and the entity gets an empty list, so
        // every link is dropped but the message is kept.
        Timber.e(e)
        mutableListOf()
    },
    parentMessage = parentMessage?.toData()
)

/**
 * This direction has no catch, so a failing link conversion propagates to the caller.
 */
fun MessageWithLinks.toDomain() = MessageWithLinksData(
    message = message.toDomain(),
    links = links.map {
        it.toDomain()
    }.toMutableList(),
    parentMessage = parentMessage?.toDomain()
)
