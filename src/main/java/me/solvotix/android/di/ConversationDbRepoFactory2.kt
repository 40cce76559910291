/*
 * Builds a ConversationDbRepo from one dependency resolved by inferred type and the
 * CoroutineContext bound under the IO qualifier.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.data.repo.ConversationDbRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val conversationDbRepoFactory2: Scope.(DefinitionParameters) -> ConversationDbRepo = { _: DefinitionParameters ->
    ConversationDbRepo(get(), get<CoroutineContext>(IO))
}
