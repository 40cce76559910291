/*
 * Resolves a dependency of reified type T from a Koin scope, passing the qualifier and parameters
 * through.
 */
package app.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

inline fun <reified T : Any> Scope.getFromScope(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): T = get(T::class, qualifier, parameters)
