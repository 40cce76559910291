/*
 * Creates a MockExhangeRateRepo through its no-argument constructor, resolving nothing and
 * ignoring definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.MockExhangeRateRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mockExhangeRateRepoDefinition: Scope.(DefinitionParameters) -> MockExhangeRateRepo = { _: DefinitionParameters ->
    MockExhangeRateRepo()
}
