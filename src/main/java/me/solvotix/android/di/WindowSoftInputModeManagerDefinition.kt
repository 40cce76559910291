/*
 * Supplies Koin with a creation function for WindowSoftInputModeManager, which takes no
 * constructor arguments.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.WindowSoftInputModeManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.base.util.WindowSoftInputModeManager]
 */
internal object WindowSoftInputModeManagerDefinition :
    Function2<Scope, DefinitionParameters, WindowSoftInputModeManager> {
  /**
   * Constructs a new manager on every call, and the scope and parameters are never read.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): WindowSoftInputModeManager =
      WindowSoftInputModeManager()
}
