package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for the broadcast DAO of [AppDatabase]
 */
internal object BroadcastDaoDefinition : Function2<Scope, DefinitionParameters, Any> {
  /**
   * Returned as Any; needs AppDatabase resolvable here and asks it for the broadcast DAO.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): Any =
      `$this$factory`.get<AppDatabase>().broadcastDao()
}
