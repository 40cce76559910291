/*
 * Builds a GetProfilesByNamesUseCase around the ProfileDataRepo resolved from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.GetProfilesByNamesUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetProfilesByNamesFactory : (Scope, DefinitionParameters) -> GetProfilesByNamesUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetProfilesByNamesUseCase {
         // Resolution is by type only, so any failure to resolve ProfileDataRepo surfaces at this
         // call.
         return GetProfilesByNamesUseCase(scope.get<ProfileDataRepo>())
    }
}
