/*
 * Assembles a RemoteTokenRepo from the scope's RestApi and Gson and the CoroutineDispatcher
 * registered under the IO qualifier, leaving the definition parameters unread.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteTokenRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteTokenRepoDefinition: (Scope, DefinitionParameters) -> RemoteTokenRepo {
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteTokenRepo {
        return RemoteTokenRepo(
            api = scope.get<RestApi>(),
            gson = scope.get<Gson>(),
            io = scope.get<CoroutineDispatcher>(qualifier = IO)
        )
    }
}
