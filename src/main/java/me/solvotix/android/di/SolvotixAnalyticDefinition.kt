/*
 * Koin definition that builds SolvotixAnalytic over a list of two Analytic instances, resolved
 * under the FIREBASE and APPSFLYER qualifiers in that order.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.SolvotixAnalytic
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SolvotixAnalyticDefinition = { scope: Scope, _: DefinitionParameters ->
    SolvotixAnalytic(listOf<Analytic>(scope.get(FIREBASE), scope.get(APPSFLYER)))
}
