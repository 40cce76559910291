/*
 * Supplies Koin with a creation function for DiscoveredDevicesCache, which is built with no
 * dependencies.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.store.DiscoveredDevicesCache

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.data.bluetooth.store.DiscoveredDevicesCache]
 */
internal object DiscoveredDevicesCacheDefinition :
    Function2<Scope, DefinitionParameters, DiscoveredDevicesCache> {
  /**
   * Each call constructs a new, separate cache, and both arguments are ignored.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): DiscoveredDevicesCache =
      DiscoveredDevicesCache()
}
