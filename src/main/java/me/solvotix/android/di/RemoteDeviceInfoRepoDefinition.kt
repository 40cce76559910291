/*
 * Builds a RemoteDeviceInfoRepo from five things in the Koin scope: the RestApi, the
 * CoroutineDispatcher bound under IO, a Gson instance, and the two session token use cases.
 */
package me.solvotix.android.di

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteDeviceInfoRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteDeviceInfoRepoDefinition : (Scope, DefinitionParameters) -> RemoteDeviceInfoRepo {

    /**
     * Arguments are resolved in order. The first one without a binding makes scope.get throw, and
     * then no repo is created.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RemoteDeviceInfoRepo(
        api = scope.get<RestApi>(),
        io = scope.get<CoroutineDispatcher>(IO),
        gson = scope.get<Gson>(),
        getSessionTokenUseCase = scope.get<GetSessionTokenUseCase>(),
        refreshSessionTokenUseCase = scope.get<RefreshSessionTokenUseCase>()
    )
}
