/*
 * Returns the platform BluetoothManager, looked up as a system service on the Android context that
 * Koin holds; call parameters are ignored.
 */
package me.solvotix.android.di

import android.bluetooth.BluetoothManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BluetoothManagerProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return scope.androidContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    companion object {
        val instance = BluetoothManagerProvider()
    }
}
