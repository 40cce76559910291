/*
 * Koin definition that builds a GetLannerexPagedInteractor, taking its single constructor argument
 * by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val getLannerexPagedInteractorFactory: Scope.(DefinitionParameters) -> GetLannerexPagedInteractor = {
    GetLannerexPagedInteractor(get())
}
