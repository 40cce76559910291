/*
 * Supplies Koin with a RegionsMapViewModel, which takes no constructor arguments.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.maps.regiones.RegionsMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegionsMapViewModelDefinition : (Scope, DefinitionParameters) -> RegionsMapViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegionsMapViewModel {
        // Neither the scope nor the parameters are needed here.
        return RegionsMapViewModel()
    }
}
