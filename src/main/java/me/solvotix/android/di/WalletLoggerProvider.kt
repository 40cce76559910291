/*
 * Creates a new TimberWalletLogger on each call, typed as the concrete logger, needing nothing
 * from the scope or parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.wallet.TimberWalletLogger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WalletLoggerProvider : (Scope, DefinitionParameters) -> TimberWalletLogger {
    override fun invoke(scope: Scope, params: DefinitionParameters): TimberWalletLogger {
        return TimberWalletLogger()
    }

    companion object {
        val instance = WalletLoggerProvider()
    }
}
