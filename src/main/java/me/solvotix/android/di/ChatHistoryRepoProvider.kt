/*
 * Wraps the scope's ChatHistoryMemoryStorage in an InMemoryCharHistoryRepo, so the repo reads and
 * writes whatever storage instance the scope hands out; parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.memory.ChatHistoryMemoryStorage
import me.solvotix.android.data.repo.InMemoryCharHistoryRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ChatHistoryRepoProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return InMemoryCharHistoryRepo(
            scope.get<ChatHistoryMemoryStorage>()
        )
    }

    companion object {
        val instance = ChatHistoryRepoProvider()
    }
}
