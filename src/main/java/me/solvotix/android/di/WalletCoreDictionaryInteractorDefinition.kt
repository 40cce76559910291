/*
 * Builds a WalletCoreDictionaryInteractor around the AndroidWalletService taken from the Koin
 * scope.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.AndroidWalletService

import me.solvotix.android.domain.usecase.wallet.WalletCoreDictionaryInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WalletCoreDictionaryInteractorDefinition : (Scope, DefinitionParameters) -> WalletCoreDictionaryInteractor {

    /**
     * The service comes from its own Koin binding, such as the one AndroidWalletServiceDefinition
     * builds, and is passed by position.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = WalletCoreDictionaryInteractor(
        scope.get<AndroidWalletService>()
    )
}
