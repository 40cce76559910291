/*
 * Supplies Koin with a function that builds WalletSettingsEncryptedPrefsRepo from three
 * dependencies resolved from the container.
 */
package me.solvotix.android.di

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.repo.WalletSettingsEncryptedPrefsRepo
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for
 * [me.solvotix.android.data.repo.WalletSettingsEncryptedPrefsRepo]
 */
internal object WalletSettingsEncryptedPrefsRepoDefinition :
    Function2<Scope, DefinitionParameters, WalletSettingsEncryptedPrefsRepo> {
  /**
   * EncryptedPrefs and Gson are found by type, while the dispatcher needs the IO qualifier because
   * the Main and IO definitions share its type.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters):
      WalletSettingsEncryptedPrefsRepo =
      WalletSettingsEncryptedPrefsRepo(`$this$factory`.get<EncryptedPrefs>(), `$this$factory`.get<Gson>(),
      `$this$factory`.get<CoroutineDispatcher>(IO))
}
