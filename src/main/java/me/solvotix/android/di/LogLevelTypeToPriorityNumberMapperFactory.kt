/*
 * Creates a new LogLevelTypeToPriorityNumberMapper on each call, using nothing from the Koin scope
 * or the definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.LogLevelTypeToPriorityNumberMapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val logLevelTypeToPriorityNumberMapperFactory: (Scope, DefinitionParameters) -> LogLevelTypeToPriorityNumberMapper =
    { _, _ ->
        LogLevelTypeToPriorityNumberMapper()
    }
