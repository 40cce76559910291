/*
 * Koin definition that builds SentryAnalytics around the scope's InMemoryLogLevelStorage, so that
 * storage must be resolvable from the same scope.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SentryAnalyticsDefinition: (Scope, DefinitionParameters) -> SentryAnalytics = { scope, _ ->
    SentryAnalytics(scope.get<InMemoryLogLevelStorage>())
}
