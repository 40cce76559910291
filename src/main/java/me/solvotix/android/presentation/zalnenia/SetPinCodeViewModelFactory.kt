/*
 * Provides a SetPinCodeViewModel to Koin, injecting only the encrypted prefs interactor from the
 * scope and ignoring any definition parameters.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetPinCodeViewModelFactory : (Scope, DefinitionParameters) -> SetPinCodeViewModel {

    override operator fun invoke(scope: Scope, params: DefinitionParameters): SetPinCodeViewModel {
        // This is the same single dependency as the PIN bottom-sheet factory, resolved on each
        // call from the scope Koin passes in.
        return SetPinCodeViewModel(
            encryptedPrefsInteractor = scope.get()
        )
    }
}
