/*
 * Koin definition that builds SupportUserViewModel entirely from two caller-supplied parameters,
 * resolving nothing from the scope.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.userprofile.SupportUserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SupportUserViewModelDefinition: Function2<Scope, DefinitionParameters, SupportUserViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SupportUserViewModel {
        // Each parameter is read by index and cast to the type of its constructor slot.
        return SupportUserViewModel(
            params[0],
            params[1]
        )
    }
}
