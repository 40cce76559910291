/*
 * Converts between the domain MessageData and the database Message entity, one field to one field.
 * JvmName fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("MessageDataKt")

package me.solvotix.android.domain.model

import me.solvotix.android.data.database.entity.Message

/**
 * Renames isMediaReady to mediaReady and messageType to sendType, and copies the other fields by
 * name.
 */
fun MessageData.toData() = Message(
    id = id,
    conversationId = conversationId,
    type = type,
    incoming = incoming,
    date = date,
    deliveredStatus = deliveredStatus,
    read = read,
    text = text,
    fileName = fileName,
    fileSize = fileSize,
    fileDownloadToken = fileDownloadToken,
    remoteUuid = remoteUuid,
    mediaReady = isMediaReady,
    sendType = messageType
)

/**
 * Does the reverse mapping: sendType fills messageType and mediaReady fills isMediaReady.
 */
fun Message.toDomain() = MessageData(
    id = id,
    conversationId = conversationId,
    type = type,
    incoming = incoming,
    date = date,
    deliveredStatus = deliveredStatus,
    read = read,
    text = text,
    fileName = fileName,
    fileSize = fileSize,
    fileDownloadToken = fileDownloadToken,
    remoteUuid = remoteUuid,
    messageType = sendType,
    isMediaReady = mediaReady
)
