/*
 * Supplies Koin with a creation function that builds NotificationHelper around the Android Context
 * registered with Koin.
 */
package me.solvotix.android.di

import me.solvotix.android.base.ui.NotificationHelper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.base.ui.NotificationHelper]
 */
internal object NotificationHelperDefinition :
    Function2<Scope, DefinitionParameters, NotificationHelper> {
  /**
   * androidContext() fails unless Koin was started with an Android Context, so resolve this only
   * after that setup.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters): NotificationHelper =
      NotificationHelper(`$this$single`.androidContext())
}
