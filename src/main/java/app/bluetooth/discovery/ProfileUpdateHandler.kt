/*
 * Reacts to a received profile. It fetches the stored previous profile by nickname and version,
 * then links recent discovery records for that nickname to the profile id. When a service message
 * is requested, no record was linked and the profile really changed, it adds a message to the
 * Bluetooth conversation and records a discovery.
 */
package app.bluetooth.discovery

import java.util.concurrent.TimeUnit
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.database.entity.isProfileReallyUpdated
import me.solvotix.android.domain.usecase.messaging.usecase.AddServiceMessageUseCase
import timber.log.Timber

class ProfileUpdateHandler(
    private val discoverer: BTDevicesDiscoverer,
    private val profile: ProxProfile,
    private val sendServiceMessage: Boolean
) {
    suspend fun handle() {
        val currentProfile =
            discoverer.profileDataRepo.getPreviousProfile(profile.nickname, profile.version)
        val profileUpdated = profile.isProfileReallyUpdated(currentProfile)
        val timeStamp = System.currentTimeMillis()
        // The bound passed is now minus 30 s. For example, when now is 1,000,000 ms the bound is
        // 970,000 ms. How the repository compares it is decided there.
        val count = discoverer.deviceDiscoveryRepo.updateDeviceDiscoveryWithProfileId(
            profile.nickname,
            profile.id,
            timeStamp - TimeUnit.SECONDS.toMillis(30)
        )

        Timber.i ( "[LP]Updated $count bh items for ${profile.nickname}" )
        Timber.d ( "isProfileReallyUpdated: $profileUpdated" )

        // All three conditions must hold. A count of zero or less means no discovery record took
        // the profile, so the change is reported through the message and a new discovery entry.
        if ( sendServiceMessage && count <= 0 && profileUpdated ) {
            Timber.d ( "Generage solvotix updated message: $profileUpdated; old: ${currentProfile}; new: ${profile}" )
            discoverer.addSolvotixChangedMessageUseCase.execute(
                AddServiceMessageUseCase.Input(
                    profile.nickname,
                    SOLVOTIX_UPDATED_MESSAGE,
                    ConversationType.BLUETOOTH
                )
            )
            // Uses the timestamp read before the repository call, not a new clock reading.
            discoverer.recordDiscovery(profile.nickname, timeStamp, profile)
        }
    }

    companion object {
        private const val SOLVOTIX_UPDATED_MESSAGE = "Solvotix updated"
    }
}
