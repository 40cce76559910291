/*
 * Builds a BottomSheepPinCodeViewModel for a Koin definition. It takes its only dependency, the
 * encrypted prefs interactor, from the scope and ignores the definition parameters.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.base.BottomSheepPinCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BottomSheepPinCodeViewModelFactory : (Scope, DefinitionParameters) -> BottomSheepPinCodeViewModel {

    override operator fun invoke(scope: Scope, params: DefinitionParameters): BottomSheepPinCodeViewModel {
        // scope.get() resolves the dependency by the constructor parameter's type; if Koin has no
        // definition for it, creation fails with an exception.
        return BottomSheepPinCodeViewModel(
            encryptedPrefsInteractor = scope.get()
        )
    }
}
