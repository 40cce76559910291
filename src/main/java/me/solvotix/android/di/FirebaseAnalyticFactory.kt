/*
 * Gives Koin a FirebaseAnalytic made with its no-argument constructor, so it needs nothing else
 * from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.FirebaseAnalytic
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirebaseAnalyticFactory : Function2<Scope, DefinitionParameters, FirebaseAnalytic> {
    override fun invoke(scope: Scope, it: DefinitionParameters): FirebaseAnalytic {
        return FirebaseAnalytic()
    }
}
