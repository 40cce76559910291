/*
 * Supplies Koin with a creation function for SolvotixSharedViewModel, whose only dependency is a
 * DateHelper.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.presentation.SolvotixSharedViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.presentation.SolvotixSharedViewModel]
 */
internal object SolvotixSharedViewModelDefinition :
    Function2<Scope, DefinitionParameters, SolvotixSharedViewModel> {
  /**
   * Resolves DateHelper from the scope and constructs a new view model with it, leaving the
   * parameters unused.
   */
  override fun invoke(
    `$this$viewModel`: Scope,
    `it`: DefinitionParameters
  ): SolvotixSharedViewModel = SolvotixSharedViewModel(`$this$viewModel`.get<DateHelper>())
}
