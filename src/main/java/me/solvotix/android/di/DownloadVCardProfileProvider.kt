/*
 * Koin factory for DownloadVCardProfileUseCase that resolves its one constructor dependency from
 * the scope by type and ignores definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.DownloadVCardProfileUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val downloadVCardProfileProvider: (Scope, DefinitionParameters) -> DownloadVCardProfileUseCase = { scope, _ ->
    DownloadVCardProfileUseCase(scope.get())
}
