/*
 * Produces Resources through the Lingver singleton's getLocaleResources, handing it the Android
 * context from Koin; scope and parameters are otherwise unused.
 */
package me.solvotix.android.di

import android.content.res.Resources
import com.yariksoffice.lingver.Lingver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocaleResourcesDefinition: (Scope, DefinitionParameters) -> Resources {
    override fun invoke(scope: Scope, params: DefinitionParameters): Resources {
        return Lingver.Companion.getInstance().getLocaleResources(
            context = scope.androidContext()
        )
    }
}
