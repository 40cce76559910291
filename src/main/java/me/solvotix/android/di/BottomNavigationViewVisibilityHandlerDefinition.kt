/*
 * Supplies Koin with a creation function for BottomNavigationViewVisibilityHandler, which takes no
 * constructor arguments.
 */
package me.solvotix.android.di

import me.solvotix.android.data.handler.BottomNavigationViewVisibilityHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for
 * [me.solvotix.android.data.handler.BottomNavigationViewVisibilityHandler]
 */
internal object BottomNavigationViewVisibilityHandlerDefinition :
    Function2<Scope, DefinitionParameters, BottomNavigationViewVisibilityHandler> {
  /**
   * Returns a new handler on every call and ignores both arguments, so any sharing of one instance
   * comes from how Koin registers it.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters):
      BottomNavigationViewVisibilityHandler = BottomNavigationViewVisibilityHandler()
}
