/*
 * Builds a SignMessageUseCase that combines the WalletRepo with an AppDebugInfoProvider, both
 * obtained from the Koin scope handed to invoke.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SignMessageUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The parameter argument plays no part, and both lookups use default, unqualified
        // definitions.
        return SignMessageUseCase(
                walletRepo = scope.get<WalletRepo>(null, null),
                appDebugInfoProvider = scope.get<AppDebugInfoProvider>(null, null))
    }

    companion object {
        val instance: SignMessageUseCaseFactory = SignMessageUseCaseFactory()
    }
}
