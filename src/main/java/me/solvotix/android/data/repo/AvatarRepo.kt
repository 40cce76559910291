/*
 * Supplies a profile's BT and full avatar images as raw bytes, possibly null.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.database.entity.ProxProfile

interface AvatarRepo {

    suspend fun getBTAvatarImage(profile: ProxProfile): ByteArray?

    suspend fun getFullAvatarImage(profile: ProxProfile): ByteArray?

}
