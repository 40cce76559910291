package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/** Passes the first definition parameter on as new parameters. */
class ParametersProvider(val parameters: DefinitionParameters) :
  Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {

        // Only the first parameter is forwarded; any further ones are dropped.
        return parametersOf(parameters.get<Any?>(0))
    }
}
