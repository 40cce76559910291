/*
 * Reads a profile's stored avatar bytes through the file manager, switching to the io dispatcher
 * for each read.
 */
package me.solvotix.android.data.repo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProxFileManager

class AvatarFileRepo(
    private val fileManager: ProxFileManager,
    private val io: CoroutineDispatcher
) : AvatarRepo {

    /**
     * A null btAvatarUri skips the file read entirely and the method returns null; the full-size
     * variant below follows the same rule.
     */
    override suspend fun getBTAvatarImage(profile: ProxProfile): ByteArray? =
        withContext(io) { profile.btAvatarUri?.let { fileManager.readFileByUri(it) } }

    override suspend fun getFullAvatarImage(profile: ProxProfile): ByteArray? =
        withContext(io) { profile.fullAvatarUri?.let { fileManager.readFileByUri(it) } }
}
