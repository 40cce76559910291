/*
 * Builds a MapMarkerManager for Koin around the Android Context held by the scope.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.base.ui.managers.MapMarkerManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapMarkerManagerDefinition : (Scope, DefinitionParameters) -> MapMarkerManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapMarkerManager {
        // androidContext() returns the Context registered with Koin at start-up and throws if none
        // was set.
        return MapMarkerManager(scope.androidContext())
    }
    
}
