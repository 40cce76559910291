/*
 * Hands the Bluetooth device and its address, in that order, to Koin as definition parameters each
 * time it is invoked.
 */
package app.bluetooth.discovery

import android.bluetooth.BluetoothDevice
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class DeviceParametersProvider(
    private val device: BluetoothDevice,
    private val address: String,
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = parametersOf(device, address)
}
