/*
 * Watches the current user's profile and, each time its version changes, enqueues a
 * NotifyProfileChangedWorker request for every nickname in the known device list. The profile
 * LiveData is looked up by profile id once, at construction. onCreate attaches the observer and
 * onDestroy detaches it, tied to lifecycle events through annotations.
 */
package me.solvotix.android.base.util.bluetooth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.WorkManager
import me.solvotix.android.data.bluetooth.NotifyProfileChangedWorker
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import timber.log.Timber

class ProfileChangeListenerPresenter(
    private val btDeviceRepository: BTDeviceRepository,
    private val workManager: WorkManager,
    profileRepository: ProfileRepository,
    profileDataRepo: ProfileDataRepo
) {

    private val profileData: LiveData<ProxProfile?> = profileDataRepo.profileLive(profileRepository.profileId)

    private val observer = object : Observer<ProxProfile?> {
        // Holds the last non-null profile; the first delivery only seeds it, so attaching the
        // observer sends no notifications.
        private var previousProfile: ProxProfile? = null

        override fun onChanged(currentProfile: ProxProfile?) {
            currentProfile ?: return
            val latest = previousProfile
            previousProfile = currentProfile
            // Example: versions 3 then 3 send nothing, while 3 then 4 notify each device; null
            // emissions are skipped and keep the previous profile.
            if (latest != null && latest.version != currentProfile.version) {
                // Reads the device list's current value, so if that list has not been loaded yet
                // (null), nothing is sent.
                btDeviceRepository.devicesData.value?.forEach { device ->
                    Timber.d("ProfileChangeListenerPresenter nickname: ${device.nickname}")
                    NotifyProfileChangedWorker.startNotifyProfileChanged(
                        workManager,
                        device.nickname
                    )
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        profileData.observeForever(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        profileData.removeObserver(observer)
    }
}
