/*
 * Koin definition that builds a GetProxxingsCountInteractor around the deviceDiscoveryRepo,
 * resolved by type; the definition parameters go unused.
 */
package me.solvotix.android.di

import me.solvotix.android.presentation.lannerex.list.domain.GetProxxingsCountInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetProxxingsCountInteractorDefinition: Scope.(DefinitionParameters) -> GetProxxingsCountInteractor = {
    GetProxxingsCountInteractor(
        deviceDiscoveryRepo = get()
    )
}
