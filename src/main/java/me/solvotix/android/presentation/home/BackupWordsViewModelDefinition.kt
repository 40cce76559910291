/*
 * Builds a BackupWordsViewModel for Koin by injecting the GetMnemonicUseCase resolved from the
 * given scope. The definition parameters are not used.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.presentation.backup.words.BackupWordsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BackupWordsViewModelDefinition : (Scope, DefinitionParameters) -> BackupWordsViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BackupWordsViewModel =
        BackupWordsViewModel(
            scope.get(
                GetMnemonicUseCase::class,
                null,
                null
            )
        )
}
