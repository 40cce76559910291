/*
 * Runs a repeating background loop that repairs stored profiles whose avatar files are missing and
 * fetches vCard profiles for recent handshakes that have none. startChecker launches one coroutine
 * that calls checkProfiles, then checkHandshakes, then waits. The wait length is read from
 * appState on each pass, so a call to setAppState takes effect only after the current delay ends.
 * Only one loop runs at a time, because startChecker cancels any earlier job first.
 */
package me.solvotix.android.base.util.xmpp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.xmpp.VCardProfileUpdater
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import timber.log.Timber

class ProfilesCheckerImpl(
    private val profilePrefs: ProfileRepository,
    private val profileDataRepo: ProfileDataRepo,
    private val avatarProvider: AvatarProvider,
    private val vcardProfileUpdater: VCardProfileUpdater,
    private val deviceDiscoveryRepo: DeviceDiscoveryDataRepo
) : ProfilesChecker {

    /**
     * Holds the running loop, or null when stopped; it is replaced on each start.
     */
    private var job: Job? = null
    /**
     * The scope itself is never cancelled here, since stopChecker cancels only the job, so the
     * same scope can launch again after a stop.
     */
    private val scope = SupervisorCoroutineScope(Dispatchers.IO)

    /**
     * Starts as foreground, so the first wait is 60 s until setAppState says otherwise.
     */
    private var appState: AppState = AppState.APP_IN_FOREGROUND

    companion object {
        /**
         * Foreground interval is 60 000 ms (one minute); the background one is three times longer,
         * at 180 000 ms (three minutes).
         */
        const val DELAY_FOREGROUND_MILLIS = 60_000L
        const val DELAY_BACKGROUND_MILLIS = 180_000L
    }

    private suspend fun checkHandshakes() {
        Timber.d("checkHandshakes()")
        // A null result is skipped through the safe call, so it counts as nothing to do.
        val latestHandshakesWithoutProfile = deviceDiscoveryRepo.getLatestHandshakesWithoutProfile()
        latestHandshakesWithoutProfile?.forEach {
            Timber.d("Handshake without profile: ${it.deviceDiscovery.nickname}")
            vcardProfileUpdater.updateProfile(it.deviceDiscovery.nickname, false)
        }
    }

    private suspend fun checkProfiles() {
        Timber.d("checkProfiles()")

        val profileNickname: String = profilePrefs.nickname

        // Null entries and bots are dropped before any avatar check.
        val profiles = profileDataRepo.getAllLastProfiles(profileNickname).filterNotNull().filter {
            !isBot(it)
        }

        // Load full avatar by its url
        for (profile in profiles) {

            val btAvatarHash = profile.btAvatarHash
            val btAvatarUri = profile.btAvatarUri
            val fullAvatarUrl = profile.fullAvatarUrl
            val fullAvatarUri = profile.fullAvatarUri

            // The full-avatar branch wins when both conditions hold. Example: url set and uri null
            // gives true; url empty, hash set and bt uri null gives true; both files present gives
            // false.
            val shouldDownloadAvatar = when {
                !fullAvatarUrl.isNullOrEmpty() && fullAvatarUri.isNullOrEmpty() -> {
                    Timber.d("${profile.nickname} has avatar url, but image file not exist")
                    true
                }
                !btAvatarHash.isNullOrEmpty() && btAvatarUri.isNullOrEmpty() -> {
                    Timber.d("${profile.nickname} has bt avatar hash, but image file not exist")
                    true
                }
                else -> false
            }

            if (shouldDownloadAvatar) {
                // A URL lets the image be fetched directly; without one, which is the hash-only
                // case, the whole vCard profile is fetched again instead.
                if (!fullAvatarUrl.isNullOrEmpty()) {
                    val avatarReceived = avatarProvider.downloadAndPrepareAvatar(
                        link = profile.fullAvatarUrl,
                        nickname = profile.nickname,
                        version = profile.version
                    )
                    if (avatarReceived != null) {
                        // The copy keeps every other field and replaces only the avatar file
                        // fields with what the download produced.
                        val updatedProfile = profile.copy(
                            btAvatarHash = avatarReceived.btAvatarHash,
                            btAvatarUri = avatarReceived.btAvatarUri,
                            fullAvatarUri = avatarReceived.fullAvatarUri,
                            fullAvatarUrl = profile.fullAvatarUrl
                        )
                        profileDataRepo.updateProfile(updatedProfile)
                        Timber.d("Avatar for ${profile.nickname} was updated")
                    } else {
                        // The profile is left unchanged, so the same download is tried again on
                        // the next pass.
                        Timber.d("Avatar for ${profile.nickname} download failed")
                    }
                } else {
                    Timber.d("Profile ${profile.nickname} not have full avatar url, download profile")
                    vcardProfileUpdater.updateProfile(profile.nickname, false)
                }
            }
        }

    }

    /**
     * Read once per pass, after both checks finish, so the interval counts from the end of the
     * work, not from its start.
     */
    private fun getCheckDelay(): Long {
        return if (appState == AppState.APP_IN_FOREGROUND) {
            DELAY_FOREGROUND_MILLIS
        } else {
            DELAY_BACKGROUND_MILLIS
        }
    }

    override fun setAppState(appState: AppState) {
        Timber.d("setAppState: $appState")
        // Only the next wait changes; a delay already running is not cut short.
        this.appState = appState
    }

    override fun startChecker() {
        // Cancelling first makes a repeated start restart the loop rather than stack a second one.
        stopChecker()
        Timber.d("startChecker()")
        job = scope.launch {
            // isActive turns false once stopChecker cancels the job, and delay also ends on
            // cancellation.
            while (isActive) {
                checkProfiles()
                checkHandshakes()
                delay(getCheckDelay())
            }
        }
    }

    override fun stopChecker() {
        Timber.d("stopChecker()")
        job?.cancel()
        // Cleared so that a later stop does nothing and a later start launches a fresh job.
        job = null
    }

}
