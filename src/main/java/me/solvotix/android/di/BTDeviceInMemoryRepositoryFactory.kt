/*
 * Builds a BTDeviceInMemoryRepository for Koin from the BTDeviceInMemoryStorage bound in the
 * calling scope and ignores the definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BTDeviceInMemoryRepositoryFactory :
    Function2<Scope, DefinitionParameters, BTDeviceInMemoryRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BTDeviceInMemoryRepository {
        return BTDeviceInMemoryRepository(scope.get<BTDeviceInMemoryStorage>())
    }

    companion object {
        /**
         * The factory has no fields, so this one shared object can serve every resolution.
         */
        val instance = BTDeviceInMemoryRepositoryFactory()
    }
}
