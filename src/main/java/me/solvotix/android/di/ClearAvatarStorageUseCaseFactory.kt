/*
 * Builds a ClearAvatarStorageUseCase around the WhoAroundAvatarRepo resolved from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WhoAroundAvatarRepo
import me.solvotix.android.domain.usecase.ClearAvatarStorageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ClearAvatarStorageUseCaseFactory : Function2<Scope, DefinitionParameters, ClearAvatarStorageUseCase> {
    /**
     * Each invocation constructs a new use case, while the repo it wraps is whatever instance the
     * scope returns for that type.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): ClearAvatarStorageUseCase = ClearAvatarStorageUseCase(_scope.get(WhoAroundAvatarRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.ClearAvatarStorageUseCaseFactory()
    }
}
