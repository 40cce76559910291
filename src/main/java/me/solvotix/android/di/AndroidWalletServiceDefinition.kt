/*
 * Builds an AndroidWalletService for Koin from the WalletLogger and NetworkMonitor in the
 * resolving scope, and ignores the definition parameters.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.WalletLogger
import com.gallelin.walletcore.txclient.NetworkMonitor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AndroidWalletServiceDefinition : (Scope, DefinitionParameters) -> AndroidWalletService {

    /**
     * Every call constructs a new service, and scope.get throws if either dependency has no
     * binding.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = AndroidWalletService(
        logger = scope.get<WalletLogger>(),
        networkMonitor = scope.get<NetworkMonitor>()
    )
}
