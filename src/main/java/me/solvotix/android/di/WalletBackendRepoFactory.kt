/*
 * Builds a WalletBackendRepo from the scope's AndroidWalletService and Gson plus the
 * CoroutineDispatcher registered under the IO qualifier; arguments are positional, so their order
 * must follow the constructor.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.WalletBackendRepo
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WalletBackendRepoFactory : Function2<Scope, DefinitionParameters, WalletBackendRepo> {
    override fun invoke(scope: Scope, it: DefinitionParameters): WalletBackendRepo {
        return WalletBackendRepo(scope.get<AndroidWalletService>(), scope.get<Gson>(), scope.get<CoroutineDispatcher>(qualifier = IO), )
    }
}
