/*
 * Builds a BTDeviceInMemoryRepository around the BTDeviceInMemoryStorage from Koin, so
 * repositories share one storage only if that storage is registered once.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import org.koin.core.definition.Definition

object BTDeviceInMemoryRepositoryDefinition {

    val instance: Definition<BTDeviceInMemoryRepository> = {
        BTDeviceInMemoryRepository(
            get<BTDeviceInMemoryStorage>()
        )
    }
}
