/*
 * Builds a RequestFragmentator whose only dependency is the CoroutineDispatcher bound under IO in
 * the Koin scope.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragmentator

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RequestFragmentatorDefinition : (Scope, DefinitionParameters) -> RequestFragmentator {

    /**
     * Resolving the dispatcher without the IO qualifier would request a different binding.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RequestFragmentator(
        io = scope.get<CoroutineDispatcher>(IO)
    )
}
