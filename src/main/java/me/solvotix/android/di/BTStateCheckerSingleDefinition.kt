/*
 * Creates a BTStateChecker from the Android context Koin was started with, plus the
 * BTDeviceDataRepository and SentryAnalytics resolved from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BTStateCheckerSingleDefinition: (Scope, DefinitionParameters) -> BTStateChecker {
    override fun invoke(scope: Scope, params: DefinitionParameters): BTStateChecker {
        // The parameters are unused, and the body matches BTStateCheckerFactoryDefinition; how
        // often it runs depends on how Koin registers it.
        return BTStateChecker(
            context = scope.androidContext(),
            deviceRepo = scope.get<BTDeviceDataRepository>(),
            analytics = scope.get<SentryAnalytics>()
        )
    }
}
