/*
 * Returns a new SettingsViewModel for a Koin definition; the model takes no constructor
 * dependencies.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsViewModelFactory : (Scope, DefinitionParameters) -> SettingsViewModel {

    override operator fun invoke(scope: Scope, params: DefinitionParameters): SettingsViewModel {
        // Both scope and params are unused here.
        return SettingsViewModel()
    }
}
