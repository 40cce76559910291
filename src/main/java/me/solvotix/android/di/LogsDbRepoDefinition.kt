/*
 * Builds a LogsDbRepo from the LogsDao and the CoroutineDispatcher that Koin holds under the IO
 * qualifier.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.database.dao.LogsDao
import me.solvotix.android.data.repo.LogsDbRepo
import org.koin.core.definition.Definition

object LogsDbRepoDefinition {

    val instance: Definition<LogsDbRepo> = {
        LogsDbRepo(
            get<LogsDao>(),
            get<CoroutineDispatcher>(IO)
        )
    }
}
