/*
 * Supplies a BTPrerequisitesGetter built from the scope's Context and
 * LocationPermissionBroadcastManager, plus two fixed integers.
 */
package me.solvotix.android.di

import android.content.Context

import me.solvotix.android.base.util.bluetooth.BTPrerequisitesGetter
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BtPrerequisitesGetterFactory : (Scope, DefinitionParameters) -> BTPrerequisitesGetter {
    override fun invoke(scope: Scope, params: DefinitionParameters): BTPrerequisitesGetter {
        // 1000 and 1001 are passed positionally as given; LocationPrerequisitesGetterFactory
        // passes 1002 and 1003 in its own two integer slots.
        return BTPrerequisitesGetter(
            scope.get<Context>(),
            scope.get<LocationPermissionBroadcastManager>(),
            1000,
            1001
        )
    }
}
