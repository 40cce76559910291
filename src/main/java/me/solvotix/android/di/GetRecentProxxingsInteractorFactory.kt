/*
 * Koin definition that builds a GetRecentProxxingsInteractor, taking its single constructor
 * argument by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.presentation.lannerex.list.domain.GetRecentProxxingsInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val getRecentProxxingsInteractorFactory: Scope.(DefinitionParameters) -> GetRecentProxxingsInteractor = {
    GetRecentProxxingsInteractor(get())
}
