/*
 * Builds a PermissionCheckerImpl from the Android Context registered with Koin, plus a
 * BTStateChecker and an EncryptedPrefsInteractor resolved by type from the same scope.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionCheckerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionCheckerFactory:
    (Scope, DefinitionParameters) -> PermissionCheckerImpl {

    /**
     * androidContext() works only if a Context was registered when Koin was started. The
     * definition parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PermissionCheckerImpl = PermissionCheckerImpl(
        scope.androidContext(),
        scope.get(BTStateChecker::class, null, null),
        scope.get(EncryptedPrefsInteractor::class, null, null),
    )
}
