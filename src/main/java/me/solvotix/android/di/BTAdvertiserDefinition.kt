/*
 * Builds a BTAdvertiser for Koin, handing it the BluetoothManager that the container resolves by
 * type.
 */
package me.solvotix.android.di

import android.bluetooth.BluetoothManager
import me.solvotix.android.data.bluetooth.BTAdvertiser
import org.koin.core.definition.Definition

object BTAdvertiserDefinition {

    val instance: Definition<BTAdvertiser> = {
        BTAdvertiser(
            get<BluetoothManager>()
        )
    }
}
