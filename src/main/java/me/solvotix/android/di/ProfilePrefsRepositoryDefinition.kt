/*
 * Wraps the ProfilePrefs instance from the Koin scope in a ProfilePrefsRepository and leaves the
 * definition parameters unused.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.ProfilePrefsRepository
import me.solvotix.android.data.sharedpreferences.ProfilePrefs

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfilePrefsRepositoryDefinition : (Scope, DefinitionParameters) -> ProfilePrefsRepository {

    /**
     * Only one dependency is resolved, and a missing ProfilePrefs binding makes scope.get throw
     * when this runs.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ProfilePrefsRepository(
        profilePrefs = scope.get<ProfilePrefs>()
    )
}
