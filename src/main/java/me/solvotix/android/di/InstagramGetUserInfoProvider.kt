/*
 * Koin factory for InstagramGetUserInfoUseCase that resolves its one constructor dependency from
 * the scope by type and ignores definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.InstagramGetUserInfoUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val instagramGetUserInfoProvider: (Scope, DefinitionParameters) -> InstagramGetUserInfoUseCase = { scope, _ ->
    InstagramGetUserInfoUseCase(scope.get())
}
