/*
 * Supplies Koin with a creation function that wraps the container's WalletPrefs in a
 * WalletPrefsRepo.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.WalletPrefsRepo
import me.solvotix.android.data.sharedpreferences.WalletPrefs

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.data.repo.WalletPrefsRepo]
 */
internal object WalletPrefsRepoDefinition : Function2<Scope, DefinitionParameters, WalletPrefsRepo> {
  /**
   * Resolves WalletPrefs by type from the scope and builds a new repository on each call.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): WalletPrefsRepo =
      WalletPrefsRepo(`$this$factory`.get<WalletPrefs>())
}
