/*
 * Supplies Koin with a function that builds UserProfileMenuManager from the Android Context and a
 * Resources instance from the container.
 */
package me.solvotix.android.di

import android.content.res.Resources

import me.solvotix.android.presentation.lannerex.userprofile.UserProfileMenuManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for
 * [me.solvotix.android.presentation.lannerex.userprofile.UserProfileMenuManager]
 */
internal object UserProfileMenuManagerDefinition :
    Function2<Scope, DefinitionParameters, UserProfileMenuManager> {
  /**
   * Resources is resolved under the LOCALIZED_RESOURCES qualifier rather than by type alone, and
   * androidContext() requires Koin to hold an Android Context.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): UserProfileMenuManager =
      UserProfileMenuManager(`$this$factory`.androidContext(),
      `$this$factory`.get<Resources>(LOCALIZED_RESOURCES))
}
