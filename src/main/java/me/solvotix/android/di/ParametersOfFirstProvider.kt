/*
 * Wraps the incoming definition parameters so that each invoke returns new parameters holding only
 * their first value.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ParametersOfFirstProvider(private val parameters: DefinitionParameters) :
    Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters = parametersOf(parameters.get<Any>(0))
}
