/*
 * Builds a GetProfileUseCase around the ProfileDataRepo resolved from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GetProfileUseCaseFactory : Function2<Scope, DefinitionParameters, GetProfileUseCase> {
    /**
     * A new use case is created on each call; if no unnamed ProfileDataRepo definition exists, the
     * lookup throws first.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): GetProfileUseCase = GetProfileUseCase(_scope.get(ProfileDataRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.GetProfileUseCaseFactory()
    }
}
