/*
 * Supplies Koin with a creation function that wraps the container's ProfilePrefs in a
 * ProfilePrefsRepository.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.ProfilePrefsRepository
import me.solvotix.android.data.sharedpreferences.ProfilePrefs

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for
 * [me.solvotix.android.data.repo.ProfilePrefsRepository]
 */
internal object ProfilePrefsRepositoryDefinition2 :
    Function2<Scope, DefinitionParameters, ProfilePrefsRepository> {
  /**
   * Each call builds a new repository, but the ProfilePrefs passed in is whatever instance the
   * scope resolves.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): ProfilePrefsRepository =
      ProfilePrefsRepository(`$this$factory`.get<ProfilePrefs>())
}
