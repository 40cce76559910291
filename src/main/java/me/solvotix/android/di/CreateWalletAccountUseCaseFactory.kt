/*
 * Creates a CreateWalletAccountUseCase wired to the WalletRepo found in the calling Koin scope.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.usecase.wallet.CreateWalletAccountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CreateWalletAccountUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The return type is Any, so the registering code decides the bound type; if no WalletRepo
        // definition exists, the scope lookup throws.
        return CreateWalletAccountUseCase(
                walletRepo = scope.get<WalletRepo>(null, null))
    }

    companion object {
        val instance: CreateWalletAccountUseCaseFactory = CreateWalletAccountUseCaseFactory()
    }
}
