package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for the conversation DAO of [AppDatabase]
 */
internal object ConversationDaoDefinition : Function2<Scope, DefinitionParameters, Any> {
  /**
   * Typed as Any, so callers get no DAO type here; resolving needs AppDatabase in scope.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): Any =
      `$this$factory`.get<AppDatabase>().conversationDao()
}
