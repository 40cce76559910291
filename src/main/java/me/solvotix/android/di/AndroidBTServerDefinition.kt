/*
 * Koin definition lambda that builds an AndroidBTServer from the scope's Android context, the
 * CoroutineDispatcher bound to the UI qualifier, and SentryAnalytics.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.server.AndroidBTServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AndroidBTServerDefinition = { scope: Scope, _: DefinitionParameters ->
    AndroidBTServer(scope.androidContext(), scope.get<CoroutineDispatcher>(UI), scope.get<SentryAnalytics>())
}
