/*
 * Builds a BackupSuccessfullyViewModel for Koin by resolving its one ProfileInteractor dependency
 * from the given scope. The definition parameters are never read.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.backup.successfully.BackupSuccessfullyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BackupSuccessfullyViewModelDefinition : (Scope, DefinitionParameters) -> BackupSuccessfullyViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BackupSuccessfullyViewModel =
        BackupSuccessfullyViewModel(
            scope.get(
                ProfileInteractor::class,
                null,
                null
            )
        )
}
