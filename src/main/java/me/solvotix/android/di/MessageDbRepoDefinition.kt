/*
 * Builds a MessageDbRepo for Koin from the MessageDao and the CoroutineContext bound under the IO
 * qualifier.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.data.database.dao.MessageDao
import me.solvotix.android.data.repo.MessageDbRepo

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MessageDbRepoDefinition : (Scope, DefinitionParameters) -> MessageDbRepo {

    /**
     * This wiring matches the draft repository. The DAO is unqualified, and the context must be
     * registered under IO with exactly the CoroutineContext type.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = MessageDbRepo(
        dao = scope.get<MessageDao>(),
        ioContext = scope.get<CoroutineContext>(IO)
    )
}
