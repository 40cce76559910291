/*
 * Builds a DownloadFileViaNetworkUseCase around the OkHttpClient registered in Koin, resolved
 * without a qualifier from the scope given to invoke.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.DownloadFileViaNetworkUseCase
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DownloadFileViaNetworkUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        return DownloadFileViaNetworkUseCase(
                okHttpClient = scope.get<OkHttpClient>(null, null))
    }

    companion object {
        /**
         * The factory is stateless, so this single instance can back any number of definitions.
         */
        val instance: DownloadFileViaNetworkUseCaseFactory = DownloadFileViaNetworkUseCaseFactory()
    }
}
