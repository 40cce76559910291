/*
 * Builds a BTClient for one Bluetooth device: the device and its nickname come from the
 * resolution's parameters, everything else comes from the scope, and a new AndroidBTClient is made
 * inside every call rather than fetched.
 */
package me.solvotix.android.di

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.client.AndroidBTClient
import me.solvotix.android.data.bluetooth.client.BTClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BTClientFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // Parameters are read by position, so callers must pass the BluetoothDevice first and the
        // nickname second; both dispatchers handed out here are the one qualified as UI.
        return BTClient(
            device = params.elementAt<BluetoothDevice>(0, BluetoothDevice::class),
            nickname = params.elementAt<String>(1, String::class),
            androidClient = AndroidBTClient(
                context = scope.androidContext(),
                mtuTimer = scope.get<Timer>(),
                ui = scope.get<CoroutineDispatcher>(UI),
                sentryAnalytics = scope.get<SentryAnalytics>()
            ),
            btStateChecker = scope.get<BTStateChecker>(),
            disconnectTimeoutTimer = scope.get<Timer>(),
            ui = scope.get<CoroutineDispatcher>(UI)
        )
    }

    companion object {
        val instance = BTClientFactory()
    }
}
