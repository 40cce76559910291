/*
 * Assembles a RemoteUserRepo from the scope's RestApi and Gson and the CoroutineDispatcher
 * registered under the IO qualifier, leaving the definition parameters unread.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteUserRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteUserRepoDefinition: (Scope, DefinitionParameters) -> RemoteUserRepo {
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteUserRepo {
        return RemoteUserRepo(
            api = scope.get<RestApi>(),
            gson = scope.get<Gson>(),
            io = scope.get<CoroutineDispatcher>(qualifier = IO)
        )
    }
}
