/*
 * Koin definition that builds a BTConnector from the scope's SentryAnalytics; any definition
 * parameters passed in are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.BTConnector
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BTConnectorDefinition = { scope: Scope, _: DefinitionParameters ->
    BTConnector(scope.get<SentryAnalytics>())
}
