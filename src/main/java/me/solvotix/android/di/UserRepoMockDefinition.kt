/*
 * Supplies Koin with a function that builds UserRepoMock from a literal flag and the container's
 * ErrorMock.
 */
package me.solvotix.android.di

import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.data.mock.repo.UserRepoMock

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.data.mock.repo.UserRepoMock]
 */
internal object UserRepoMockDefinition : Function2<Scope, DefinitionParameters, UserRepoMock> {
  /**
   * The first argument is fixed at true, and only the ErrorMock comes from the scope.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): UserRepoMock =
      UserRepoMock(true, `$this$factory`.get<ErrorMock>())
}
