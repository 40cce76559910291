/*
 * Builds a BroadcastMessageDbRepo from its DAO and a context that is looked up as
 * CoroutineContext, not CoroutineDispatcher, under the IO qualifier.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.data.database.dao.BroadcastMessageDao
import me.solvotix.android.data.repo.BroadcastMessageDbRepo
import org.koin.core.definition.Definition

object BroadcastMessageDbRepoDefinition {

    val instance: Definition<BroadcastMessageDbRepo> = {
        BroadcastMessageDbRepo(
            get<BroadcastMessageDao>(),
            get<CoroutineContext>(IO)
        )
    }
}
