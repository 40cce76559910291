/*
 * Builds the in-memory DistributionMemoryStorage, handing it the WalletSettingsRepo taken from the
 * Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.repo.WalletSettingsRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DistributionMemoryStorageFactory : Function2<Scope, DefinitionParameters, DistributionMemoryStorage> {
    /**
     * The storage receives the settings repo only as this constructor argument, so that repo must
     * be resolvable before the storage is first requested.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): DistributionMemoryStorage = DistributionMemoryStorage(_scope.get(WalletSettingsRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.DistributionMemoryStorageFactory()
    }
}
