/*
 * Builds a BackupVerifyInfoViewModel for Koin from the ProfileInteractor found in the given scope.
 * The definition parameters are ignored.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BackupVerifyInfoViewModelDefinition : (Scope, DefinitionParameters) -> BackupVerifyInfoViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BackupVerifyInfoViewModel =
        BackupVerifyInfoViewModel(
            scope.get(
                ProfileInteractor::class,
                null,
                null
            )
        )
}
