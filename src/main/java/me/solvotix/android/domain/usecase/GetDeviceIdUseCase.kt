/*
 * Builds a device id by opening MediaDrm for the scheme in WIDEVINE_UUID, reading its
 * device-unique-id bytes and returning their SHA-256 digest as lowercase hex. Any thrown
 * Exception, including a failing constructor, becomes an Output.Error, and the finally block
 * releases the MediaDrm either way.
 */
package me.solvotix.android.domain.usecase

import android.media.MediaDrm
import android.os.Build
import java.security.MessageDigest
import java.util.UUID
import me.solvotix.android.domain.model.ProxError

/**
 * Retrieves the device id as the SHA-256 hex hash of the Widevine device unique id.
 */
class GetDeviceIdUseCase : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> {
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(WIDEVINE_UUID)
            val widevineId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val md = MessageDigest.getInstance("SHA-256")
            md.update(widevineId)
            val digest = md.digest()
            val hash = digest.toHexString()
            Output.Success(hash)
        } catch (e: Exception) {
            Output.Error(listOf(ProxError.NoDeviceIdError(IllegalStateException("No device id"))))
        } finally {
            // MediaDrm.close() exists only from API 28. Older versions need release(). The safe
            // call skips both when construction failed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm?.close()
            } else {
                mediaDrm?.release()
            }
        }
    }


    /**
     * Each byte becomes two hex digits, so 0x0a gives "0a" and the 32-byte digest gives 64
     * characters.
     */
    fun ByteArray.toHexString() =
        joinToString("") { "%02x".format(it) }

    companion object {
        val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)
    }
}
