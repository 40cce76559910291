/*
 * Builds a BackupVerificationViewModel for Koin from three dependencies looked up in the given
 * scope: the backup use case, the dictionary interactor and the profile repository. The definition
 * parameters are not read.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.wallet.WalletCoreBackUpUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreDictionaryInteractor
import me.solvotix.android.presentation.backup.verification.BackupVerificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BackupVerificationViewModelDefinition : (Scope, DefinitionParameters) -> BackupVerificationViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BackupVerificationViewModel =
        BackupVerificationViewModel(
            scope.get(
                WalletCoreBackUpUseCase::class,
                null,
                null
            ),
            scope.get(
                WalletCoreDictionaryInteractor::class,
                null,
                null
            ),
            scope.get(
                ProfileRepository::class,
                null,
                null
            )
        )
}
