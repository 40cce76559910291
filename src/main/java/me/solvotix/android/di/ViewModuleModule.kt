package me.solvotix.android.di

import me.solvotix.android.base.util.BasePermissionsViewModel
import me.solvotix.android.base.util.MainViewModel
import me.solvotix.android.presentation.onboarding.StartActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel is created once per ViewModelStoreOwner and kept across configuration changes;
 * each get() resolves by constructor parameter type.
 */
val viewModelModule = module {
    viewModel { BasePermissionsViewModel(get(), get(), get(), get()) }
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { StartActivityViewModel(get(), get(), get()) }
}
