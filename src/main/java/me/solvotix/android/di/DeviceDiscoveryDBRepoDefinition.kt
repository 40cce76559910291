/*
 * Builds a DeviceDiscoveryDBRepo from its DAO and the CoroutineDispatcher qualified by IO, and
 * Koin throws if that dispatcher is not defined.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao
import me.solvotix.android.data.repo.DeviceDiscoveryDBRepo
import org.koin.core.definition.Definition

object DeviceDiscoveryDBRepoDefinition {

    val instance: Definition<DeviceDiscoveryDBRepo> = {
        DeviceDiscoveryDBRepo(
            get<DeviceDiscoveryDao>(),
            get<CoroutineDispatcher>(IO)
        )
    }
}
