/*
 * Constructs FusedLocationProvider from the Play Services location client, a location permission
 * checker and the encrypted preferences interactor, all taken from the Koin scope. The definition
 * parameters are unused.
 */
package me.solvotix.android.di

import com.google.android.gms.location.FusedLocationProviderClient
import me.solvotix.android.data.location.FusedLocationProvider
import me.solvotix.android.data.location.LocationPermissionChecker
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LocationProviderFactory : Function2<Scope, DefinitionParameters, FusedLocationProvider> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FusedLocationProvider {
        // All three collaborators must already be bound, or Koin's get throws while this provider
        // is built.
        return FusedLocationProvider(
            scope.get<FusedLocationProviderClient>(),
            scope.get<LocationPermissionChecker>(),
            scope.get<EncryptedPrefsInteractor>(),
        )
    }

    companion object {
        val instance = LocationProviderFactory()
    }
}
