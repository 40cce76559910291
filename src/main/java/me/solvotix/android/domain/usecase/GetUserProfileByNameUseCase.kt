/*
 * Returns ProfileDataRepo's LiveData for the nickname's profile; its value is nullable, so
 * observers must handle a missing profile.
 */
package me.solvotix.android.domain.usecase

import androidx.lifecycle.LiveData
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo

class GetUserProfileByNameUseCase(private val profileDataRepo: ProfileDataRepo) : UseCase<String, LiveData<ProxProfile?>>() {

    override suspend fun execute(nickname: String): LiveData<ProxProfile?> = profileDataRepo.profileByNicknameLive(nickname)
}
