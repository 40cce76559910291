/*
 * Builds an AvatarProvider from the Android application context, a ProxFileManager, the
 * CoroutineDispatcher bound under IO and a network download use case, all taken from the Koin
 * scope.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.usecase.DownloadFileViaNetworkUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AvatarProviderDefinition : (Scope, DefinitionParameters) -> AvatarProvider {

    /**
     * androidContext() only works if Koin was started with an Android context. The IO lookup asks
     * for CoroutineDispatcher, while several sibling definitions ask for CoroutineContext under
     * the same qualifier.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = AvatarProvider(
        appContext = scope.androidContext(),
        fileManager = scope.get<ProxFileManager>(),
        io = scope.get<CoroutineDispatcher>(IO),
        downloadFileViaNetworkUseCase = scope.get<DownloadFileViaNetworkUseCase>()
    )
}
