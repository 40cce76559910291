package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for the coin distribution DAO of [AppDatabase]
 */
internal object CoinDistributionDaoDefinition : Function2<Scope, DefinitionParameters, Any> {
  /**
   * Returned as Any; needs AppDatabase resolvable here and asks it for the coin distribution DAO.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): Any = `$this$factory`.get<AppDatabase>().coinDistributionDao()
}
