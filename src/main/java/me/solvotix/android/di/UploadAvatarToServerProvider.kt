/*
 * Koin factory for UploadAvatarToServerUseCase that resolves its one constructor dependency from
 * the scope by type and ignores definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.UploadAvatarToServerUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val uploadAvatarToServerProvider: (Scope, DefinitionParameters) -> UploadAvatarToServerUseCase = { scope, _ ->
    UploadAvatarToServerUseCase(scope.get())
}
