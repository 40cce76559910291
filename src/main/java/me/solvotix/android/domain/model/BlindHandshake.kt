/*
 * Immutable record of a handshake by username and timestamp; location, address and profile default
 * to null.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep
import me.solvotix.android.data.database.entity.ProxProfile

@Keep
data class BlindHandshake(
    val id: Long,
    val username: String,
    val location: LocationPoint? = null,
    val address: String? = null,
    val timestamp: Long,
    val profile: ProxProfile? = null
)
