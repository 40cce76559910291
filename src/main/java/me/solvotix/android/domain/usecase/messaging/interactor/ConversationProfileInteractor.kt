/*
 * Exposes a profile that starts as a placeholder with only the nickname, then takes each value the
 * repository emits. The value is set directly, so construction must run on the main thread.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import androidx.lifecycle.MediatorLiveData
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo

class ConversationProfileInteractor(
    profile: ProxProfile,
    profileDataRepo: ProfileDataRepo
) {
    val profileLive = MediatorLiveData<ProxProfile>().apply {
        value = ProxProfile(nickname = profile.nickname)
        addSource(profileDataRepo.profileByNicknameLive(profile.nickname)) { value = it }
    }
}
