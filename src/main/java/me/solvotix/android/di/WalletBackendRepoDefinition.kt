/*
 * Builds a WalletBackendRepo from two inferred dependencies and the IO-qualified binding, here
 * looked up as CoroutineDispatcher rather than CoroutineContext.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletBackendRepo
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val walletBackendRepoDefinition: Scope.(DefinitionParameters) -> WalletBackendRepo = { _: DefinitionParameters ->
    WalletBackendRepo(get(), get(), get<CoroutineDispatcher>(IO))
}
