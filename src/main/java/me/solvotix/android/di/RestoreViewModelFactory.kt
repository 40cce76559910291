/*
 * Koin definition building the RestoreViewModel from the WalletCoreDictionaryInteractor and
 * RestoreAccountUseCase resolved from the container, passed in constructor order.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.RestoreAccountUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreDictionaryInteractor
import me.solvotix.android.presentation.onboarding.restore.RestoreViewModel
import org.koin.core.definition.Definition

val RestoreViewModelFactory: Definition<RestoreViewModel> = {
    RestoreViewModel(
        get<WalletCoreDictionaryInteractor>(),
        get<RestoreAccountUseCase>()
    )
}
