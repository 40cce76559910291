/*
 * Koin definition that builds RemoteKeyRepo from the scope's RestApi and Gson and the
 * CoroutineDispatcher registered under the IO qualifier.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteKeyRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RemoteKeyRepoDefinition = { scope: Scope, _: DefinitionParameters ->
    RemoteKeyRepo(scope.get<RestApi>(), scope.get<Gson>(), scope.get<CoroutineDispatcher>(IO))
}
