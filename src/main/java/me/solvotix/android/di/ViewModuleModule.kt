package me.solvotix.android.di

import me.solvotix.android.base.util.BasePermissionsViewModel
import me.solvotix.android.base.util.MainViewModel
import me.solvotix.android.presentation.onboarding.StartActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel is created once per ViewModelStoreOwner and kept across configuration changes;
 * each is built by its one-file definition.
 */
val viewModelModule = module {
    viewModel<BasePermissionsViewModel> { basePermissionsViewModelFactory(this, it) }
    viewModel<MainViewModel> { mainViewModelFactory(this, it) }
    viewModel<StartActivityViewModel> { StartActivityViewModelDefinition(this, it) }
}
