/*
 * Supplies Koin with an AppStateHolder built from four parts in the scope: a wallet update
 * observer, the CoroutineContext bound under the IO qualifier, a stop-core use case, and the
 * Boolean LiveData qualified as APPLICATION_VISIBLE_LIVEDATA.
 */
package me.solvotix.android.di

import androidx.lifecycle.LiveData

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.base.AppStateHolder
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.usecase.wallet.StopCoreUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppStateHolderDefinition : (Scope, DefinitionParameters) -> AppStateHolder {

    /**
     * The qualifiers choose between bindings of the same type, so leaving either one out would
     * look up a different or missing definition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = AppStateHolder(
        walletUpdateObserver = scope.get<WalletUpdateObserver>(),
        io = scope.get<CoroutineContext>(IO),
        stopCoreUseCase = scope.get<StopCoreUseCase>(),
        applicationVisibleLiveData = scope.get<LiveData<Boolean>>(APPLICATION_VISIBLE_LIVEDATA)
    )
}
