/*
 * Turns a device found over Bluetooth into a WhosAround entry by copying its nickname and
 * timestamps, converting distance to Int (null stays null) and starting with zero unread messages.
 */
package me.solvotix.android.data.converter

import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround

/**
 * If no stored profile is passed, a profile holding only the device nickname is built, so the user
 * field always has a profile.
 */
fun BTDevice.toWhosAround(profile: ProxProfile?) = WhosAround(
    username = nickname,
    distanceMeters = distanceMeters?.toInt(),
    foundTimestamp = foundTimestamp,
    lastSeenTimestamp = lastSeenTimestamp,
    user = User.Profile(profile ?: ProxProfile(nickname = nickname)),
    unreadMessageCount = 0
)
