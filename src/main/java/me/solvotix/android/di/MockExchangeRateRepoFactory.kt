/*
 * Provides a MockExhangeRateRepo built with its no-argument constructor, taking nothing from the
 * Koin scope; each call builds a new one.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.MockExhangeRateRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MockExchangeRateRepoFactory : Function2<Scope, DefinitionParameters, MockExhangeRateRepo> {
    override fun invoke(scope: Scope, it: DefinitionParameters): MockExhangeRateRepo {
        return MockExhangeRateRepo()
    }
}
