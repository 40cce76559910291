/*
 * Koin definition that builds CoinDistributionDbRepo from the scope's CoinDistributionDao and the
 * CoroutineContext registered under the IO qualifier.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.data.database.dao.CoinDistributionDao
import me.solvotix.android.data.repo.CoinDistributionDbRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CoinDistributionDbRepoDefinition = { scope: Scope, _: DefinitionParameters ->
    CoinDistributionDbRepo(scope.get<CoinDistributionDao>(), scope.get<CoroutineContext>(IO))
}
