/*
 * Builds a RemoteNotificationManagementRepo from the same five dependencies as the device-info
 * repository: the RestApi, the CoroutineDispatcher bound under IO, Gson, and the get and refresh
 * session token use cases.
 */
package me.solvotix.android.di

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteNotificationManagementRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteNotificationManagementRepoDefinition : (Scope, DefinitionParameters) -> RemoteNotificationManagementRepo {

    /**
     * Each scope.get runs on its own, so this repo receives whatever those bindings yield. If they
     * are single instances, both repos share the same API and token use cases.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RemoteNotificationManagementRepo(
        api = scope.get<RestApi>(),
        io = scope.get<CoroutineDispatcher>(IO),
        gson = scope.get<Gson>(),
        getSessionTokenUseCase = scope.get<GetSessionTokenUseCase>(),
        refreshSessionTokenUseCase = scope.get<RefreshSessionTokenUseCase>()
    )
}
