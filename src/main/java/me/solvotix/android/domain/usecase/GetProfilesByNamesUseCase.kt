package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo

/**
 * Given a set of lannerex nicknames, return profiles associated with the nicknames
 */
class GetProfilesByNamesUseCase(private val profileDataRepo: ProfileDataRepo) : UseCase<Set<String>, List<ProxProfile>>() {

    /**
     * Not wrapped in Output, so repository failures propagate as exceptions.
     */
    override suspend fun execute(input: Set<String>): List<ProxProfile> = profileDataRepo.profilesByNicknames(input)
}
