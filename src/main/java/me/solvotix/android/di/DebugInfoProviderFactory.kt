/*
 * Creates a new AndroidAppDebugInfoProvider on each call, needing nothing from the scope or the
 * parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.AndroidAppDebugInfoProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DebugInfoProviderFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return AndroidAppDebugInfoProvider()
    }

    companion object {
        /**
         * One stateless instance to hand to the module definition.
         */
        val instance = DebugInfoProviderFactory()
    }
}
