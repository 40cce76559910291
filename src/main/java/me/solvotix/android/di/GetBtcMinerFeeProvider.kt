/*
 * Koin factory for GetBtcMinerFeeUseCase that pulls an AccountInfoInteractor, a WalletRepo and an
 * AppDebugInfoProvider from the scope, ignoring definition parameters.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo

import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcMinerFeeUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The constructor takes provider, interactor, repo in that order, so the explicitly typed locals
 * fix which type each lookup resolves.
 */
val getBtcMinerFeeProvider: (Scope, DefinitionParameters) -> GetBtcMinerFeeUseCase = { scope, _ ->
    // Dependencies are resolved in this order before being passed to the constructor
    val interactor: AccountInfoInteractor = scope.get()
    val repo: WalletRepo = scope.get()
    val provider: AppDebugInfoProvider = scope.get()
    GetBtcMinerFeeUseCase(provider, interactor, repo)
}
