/*
 * Builds a ProfileDbRepo from the ProfileDao and the CoroutineDispatcher that Koin holds under the
 * IO qualifier.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.database.dao.ProfileDao
import me.solvotix.android.data.repo.ProfileDbRepo
import org.koin.core.definition.Definition

object ProfileDbRepoDefinition {

    val instance: Definition<ProfileDbRepo> = {
        ProfileDbRepo(
            get<ProfileDao>(),
            get<CoroutineDispatcher>(IO)
        )
    }
}
