/*
 * Builds an InstagramRepoImpl from the InstagramApi, the CoroutineDispatcher bound under IO and a
 * Gson instance, all resolved from the Koin scope.
 */
package me.solvotix.android.di

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.api.InstagramApi
import me.solvotix.android.data.repo.InstagramRepoImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InstagramRepoImplDefinition : (Scope, DefinitionParameters) -> InstagramRepoImpl {

    /**
     * Gson is resolved without a qualifier, so this needs one unqualified Gson binding.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = InstagramRepoImpl(
        api = scope.get<InstagramApi>(),
        io = scope.get<CoroutineDispatcher>(IO),
        gson = scope.get<Gson>(),
    )
}
