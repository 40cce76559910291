/*
 * Creates a BTDeviceInMemoryStorage with no dependencies and ignores both the scope and the
 * definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BTDeviceInMemoryStorageDefinition : (Scope, DefinitionParameters) -> BTDeviceInMemoryStorage {

    /**
     * A new instance is constructed on each invocation.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = BTDeviceInMemoryStorage()
}
