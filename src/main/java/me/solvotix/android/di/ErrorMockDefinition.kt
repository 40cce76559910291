/*
 * Supplies Koin with a function that always yields the ErrorMock.NO_ERROR constant.
 */
package me.solvotix.android.di

import me.solvotix.android.data.mock.ErrorMock

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.data.mock.ErrorMock]
 */
internal object ErrorMockDefinition : Function2<Scope, DefinitionParameters, ErrorMock> {
  /**
   * Returns the same constant on every call, ignoring both arguments.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters): ErrorMock = ErrorMock.NO_ERROR
}
