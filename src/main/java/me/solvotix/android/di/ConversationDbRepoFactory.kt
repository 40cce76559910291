/*
 * Creates a ConversationDbRepo from the conversation DAO and a coroutine context, both resolved
 * from Koin.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.data.database.dao.ConversationDao
import me.solvotix.android.data.repo.ConversationDbRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ConversationDbRepoFactory : Function2<Scope, DefinitionParameters, ConversationDbRepo> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConversationDbRepo {
        // The CoroutineContext is looked up by the IO qualifier, so the repository gets that
        // specific binding and not any unqualified context in the graph.
        return ConversationDbRepo(
            scope.get<ConversationDao>(),
            scope.get<CoroutineContext>(IO),
        )
    }

    companion object {
        val instance = ConversationDbRepoFactory()
    }
}
