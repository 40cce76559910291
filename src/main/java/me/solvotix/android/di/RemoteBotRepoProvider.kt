/*
 * Assembles RemoteBotRepo from the scope: the REST API, Gson, the dispatcher qualified as IO, and
 * the use cases that get and refresh the session token; call parameters are ignored.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteBotRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RemoteBotRepoProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The dispatcher must be requested with the IO qualifier; without it Koin would look up an
        // unqualified CoroutineDispatcher rather than the IO one.
        return RemoteBotRepo(
            api = scope.get<RestApi>(),
            gson = scope.get<Gson>(),
            io = scope.get<CoroutineDispatcher>(IO),
            getSessionTokenUseCase = scope.get<GetSessionTokenUseCase>(),
            refreshSessionTokenUseCase = scope.get<RefreshSessionTokenUseCase>()
        )
    }

    companion object {
        val instance = RemoteBotRepoProvider()
    }
}
