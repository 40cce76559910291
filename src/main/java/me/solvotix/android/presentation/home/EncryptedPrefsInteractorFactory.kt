/*
 * Koin definition function that builds an EncryptedPrefsInteractor around the WalletSettingsRepo
 * resolved by type, with no qualifier, from the calling scope. The definition parameters are
 * ignored, and each call constructs a new interactor.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EncryptedPrefsInteractorFactory:
    (Scope, DefinitionParameters) -> EncryptedPrefsInteractor {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EncryptedPrefsInteractor =
        EncryptedPrefsInteractor(
            scope.get(WalletSettingsRepo::class, null, null)
        )
}
