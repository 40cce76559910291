/*
 * Koin definition that builds BTProtocolApi from the resolved BTDeviceRepository and BTConnector
 * plus the dependency registered under the UI qualifier.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.domain.repo.BTDeviceRepository
import org.koin.core.definition.Definition

val BTProtocolApiFactory: Definition<BTProtocolApi> = {
    BTProtocolApi(
        get<BTDeviceRepository>(),
        get<BTConnector>(),
        get(UI)
    )
}
