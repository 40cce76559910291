/*
 * Koin definition that builds BotMessageProcessor around the Gson instance registered in the
 * scope; definition parameters are unused.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import me.solvotix.android.presentation.messaging.bots.BotMessageProcessor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BotMessageProcessorDefinition = { scope: Scope, _: DefinitionParameters ->
    BotMessageProcessor(scope.get<Gson>())
}
