/*
 * Builds a DraftDbRepo for Koin from the DraftDao and the CoroutineContext bound under IO in the
 * scope.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.data.database.dao.DraftDao
import me.solvotix.android.data.repo.DraftDbRepo

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DraftDbRepoDefinition : (Scope, DefinitionParameters) -> DraftDbRepo {

    /**
     * The repo takes a CoroutineContext, not a dispatcher, so a binding of exactly that type under
     * IO must exist.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = DraftDbRepo(
        dao = scope.get<DraftDao>(),
        ioContext = scope.get<CoroutineContext>(IO)
    )
}
