/*
 * Assembles a BTServicePresenter from the Android context and eight Bluetooth, profile and
 * analytics collaborators, each resolved from the Koin scope on every call.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.bluetooth.BTServicePresenter
import me.solvotix.android.data.bluetooth.BTAdvertiser
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.server.BTServer
import me.solvotix.android.data.repo.ProfilePrefsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BTServicePresenterFactory : Function2<Scope, DefinitionParameters, BTServicePresenter> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BTServicePresenter {
        // Arguments are positional, so their order must match the BTServicePresenter constructor.
        // The state checker is the one registered under the BT_GLOBAL_STATE_CHECKER qualifier, not
        // an unqualified binding. androidContext() needs the Koin application to have been started
        // with an Android context.
        return BTServicePresenter(
            scope.androidContext(),
            scope.get<BTAdvertiser>(),
            scope.get<BTScanner>(),
            scope.get<BTDevicesDiscoverer>(),
            scope.get<ProfilePrefsRepository>(),
            scope.get<BTStateChecker>(BT_GLOBAL_STATE_CHECKER),
            scope.get<BTServer>(),
            scope.get<BTConnector>(),
            scope.get<SentryAnalytics>(),
        )
    }

    companion object {
        val instance = BTServicePresenterFactory()
    }
}
