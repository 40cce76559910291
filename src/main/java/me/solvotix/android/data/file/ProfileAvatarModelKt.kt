/*
 * Converts a stored ProxProfile into a ProfileAvatarModel, and JvmName fixes the Java class name
 * that callers of this extension see.
 */
@file:JvmName("ProfileAvatarModelKt")

package me.solvotix.android.data.file

import me.solvotix.android.data.database.entity.ProxProfile

/**
 * Copies each field one-to-one, mapping userColorPos and userColorHex onto colorPos and colorHex.
 */
fun ProxProfile.toAvatarModel() = ProfileAvatarModel(
    nickname = nickname,
    colorPos = userColorPos,
    colorHex = userColorHex,
    fullAvatarUri = fullAvatarUri,
    btAvatarUri = btAvatarUri,
    fullAvatarUrl = fullAvatarUrl,
    btAvatarHash = btAvatarHash
)
