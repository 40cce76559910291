/*
 * Assembles a RemoteCoinDistributionRepo from the calling scope: the REST API, Gson, the use cases
 * that get and refresh the session token, the IO-qualified dispatcher, the in-memory distribution
 * storage and the remote config interactor. No definition parameters are read, so every repo built
 * here depends only on what the scope provides.
 */
package me.solvotix.android.di

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.data.repo.RemoteCoinDistributionRepo
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.RemoteConfigInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Gson is resolved into a local before the constructor call and passed on unchanged. The IO
 * qualifier must have a CoroutineDispatcher registered under it, or resolution fails.
 */
val remoteCoinDistributionRepoFactory: (Scope, DefinitionParameters) -> RemoteCoinDistributionRepo =
    { scope, _ ->
        val gson = scope.get<Gson>()
        RemoteCoinDistributionRepo(
            api = scope.get<RestApi>(),
            gson = gson,
            getSessionTokenUseCase = scope.get<GetSessionTokenUseCase>(),
            refreshSessionTokenUseCase = scope.get<RefreshSessionTokenUseCase>(),
            io = scope.get<CoroutineDispatcher>(qualifier = IO),
            distributionMemoryStorage = scope.get<DistributionMemoryStorage>(),
            remoteConfigInteractor = scope.get<RemoteConfigInteractor>()
        )
    }
