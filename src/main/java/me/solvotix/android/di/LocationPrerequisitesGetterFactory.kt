/*
 * Supplies a LocationPrerequisitesGetter built from the Android context and two fixed integers.
 */
package me.solvotix.android.di

import me.solvotix.android.data.location.LocationPrerequisitesGetter

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocationPrerequisitesGetterFactory : (Scope, DefinitionParameters) -> LocationPrerequisitesGetter {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocationPrerequisitesGetter {
        // androidContext() reads the context registered with Koin at startup; 1002 and 1003 are
        // passed positionally as given.
        return LocationPrerequisitesGetter(scope.androidContext(), 1002, 1003)
    }
}
