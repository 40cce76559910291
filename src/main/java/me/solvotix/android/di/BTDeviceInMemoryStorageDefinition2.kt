/*
 * Koin definition that ignores its scope and parameters and simply constructs a
 * BTDeviceInMemoryStorage with no dependencies on each invocation.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BTDeviceInMemoryStorageDefinition2: (Scope, DefinitionParameters) -> BTDeviceInMemoryStorage {
    override fun invoke(scope: Scope, params: DefinitionParameters): BTDeviceInMemoryStorage {
        return BTDeviceInMemoryStorage()
    }
}
