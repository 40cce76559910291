/*
 * Builds an AllowedCountriesDistributionInteractor from the Android context held by the Koin scope
 * and an unqualified LocationProvider lookup.
 */
package me.solvotix.android.di

import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AllowedCountriesDistributionInteractorFactory : Function2<Scope, DefinitionParameters, AllowedCountriesDistributionInteractor> {
    /**
     * androidContext() returns the Context that Koin was started with; if Koin was started without
     * one, this call throws and no interactor is created.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): AllowedCountriesDistributionInteractor = AllowedCountriesDistributionInteractor(_scope.androidContext(), _scope.get(LocationProvider::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.AllowedCountriesDistributionInteractorFactory()
    }
}
