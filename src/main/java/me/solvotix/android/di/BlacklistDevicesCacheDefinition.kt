/*
 * Supplies Koin with a factory function that builds a BlacklistDevicesCache with no dependencies.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.store.BlacklistDevicesCache

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.data.bluetooth.store.BlacklistDevicesCache]
 */
internal object BlacklistDevicesCacheDefinition :
    Function2<Scope, DefinitionParameters, BlacklistDevicesCache> {
  /**
   * Each call constructs a fresh cache, and neither the scope nor the parameters are read.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): BlacklistDevicesCache =
      BlacklistDevicesCache()
}
