/*
 * Koin definition with an explicit function type that creates an InMemoryLogLevelStorage with no
 * dependencies; scope and parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.InMemoryLogLevelStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val InMemoryLogLevelStorageDefinition: (Scope, DefinitionParameters) -> InMemoryLogLevelStorage = { _, _ ->
    InMemoryLogLevelStorage()
}
