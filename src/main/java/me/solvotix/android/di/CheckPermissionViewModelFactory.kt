/*
 * Builds a CheckPermissionViewModel for Koin from two dependencies resolved in the calling scope,
 * a BTStateChecker and an EncryptedPrefsInteractor, each looked up by type; resolution fails if
 * either lacks a definition.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckPermissionViewModelFactory : Function2<Scope, DefinitionParameters, CheckPermissionViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckPermissionViewModel {
        return CheckPermissionViewModel(scope.get<BTStateChecker>(), scope.get<EncryptedPrefsInteractor>(), )
    }
}
