/*
 * Supplies Koin with the coroutine dispatcher for blocking I/O work.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [kotlinx.coroutines.CoroutineDispatcher]
 */
internal object IoDispatcherDefinition : Function2<Scope, DefinitionParameters, CoroutineDispatcher> {
  /**
   * Dispatchers.IO is a shared, process-wide dispatcher, so every call returns the same object
   * rather than a new pool.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters): CoroutineDispatcher = Dispatchers.IO
}
