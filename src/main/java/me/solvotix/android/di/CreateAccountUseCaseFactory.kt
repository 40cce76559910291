/*
 * Koin factory for CreateAccountUseCase: it resolves UserRepo and DeviceRepo from the scope and
 * passes the DeviceRepo in as generateDeviceIdUseCase; parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.usecase.CreateAccountUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val createAccountUseCaseFactory: (Scope, DefinitionParameters) -> CreateAccountUseCase =
    { scope, _ ->
        CreateAccountUseCase(
            userRepo = scope.get<UserRepo>(),
            generateDeviceIdUseCase = scope.get<DeviceRepo>()
        )
    }
