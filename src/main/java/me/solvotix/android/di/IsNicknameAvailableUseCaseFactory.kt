/*
 * Builds an IsNicknameAvailableUseCase around the UserRepo resolved from the Koin scope; that
 * repository is its only constructor argument, so no other definitions are needed.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.usecase.IsNicknameAvailableUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsNicknameAvailableUseCaseFactory : Function2<Scope, DefinitionParameters, IsNicknameAvailableUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): IsNicknameAvailableUseCase {
        return IsNicknameAvailableUseCase(scope.get<UserRepo>(), )
    }
}
