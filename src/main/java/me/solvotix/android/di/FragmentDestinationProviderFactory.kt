/*
 * Returns a new CurrentFragmentDestinationProvider for each resolution; it depends on nothing in
 * the scope and ignores parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.base.ui.destination.CurrentFragmentDestinationProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FragmentDestinationProviderFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return CurrentFragmentDestinationProvider()
    }

    companion object {
        /**
         * Stateless, so a single shared instance is enough.
         */
        val instance = FragmentDestinationProviderFactory()
    }
}
