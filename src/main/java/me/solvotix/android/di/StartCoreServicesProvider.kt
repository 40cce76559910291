/*
 * Koin factory for StartCoreServicesUseCase that collects a wallet status holder, the wallet sync
 * use case, a coroutine dispatcher, an update observer and a health checker from the scope,
 * ignoring definition parameters.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import me.solvotix.android.domain.usecase.wallet.SyncWalletUseCase
import me.solvotix.android.domain.usecase.wallet.WalletHealthChecker
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the dispatcher lookup carries the UI qualifier, so an unqualified dispatcher is not picked;
 * the constructor then takes the sync use case before the holder.
 */
val startCoreServicesProvider: (Scope, DefinitionParameters) -> StartCoreServicesUseCase = { scope, _ ->
    // Dependencies are resolved in this order before being passed to the constructor
    val holder: WalletStatusHolder = scope.get()
    val syncWalletUseCase: SyncWalletUseCase = scope.get()
    val dispatcher: CoroutineDispatcher = scope.get(qualifier = UI)
    val observer: WalletUpdateObserver = scope.get()
    val checker: WalletHealthChecker = scope.get()
    StartCoreServicesUseCase(syncWalletUseCase, holder, dispatcher, observer, checker)
}
