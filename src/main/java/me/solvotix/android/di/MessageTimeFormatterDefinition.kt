/*
 * Supplies Koin with a creation function for MessageTimeFormatter, which needs no dependencies.
 */
package me.solvotix.android.di

import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for
 * [me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter]
 */
internal object MessageTimeFormatterDefinition :
    Function2<Scope, DefinitionParameters, MessageTimeFormatter> {
  /**
   * Constructs a new formatter on each call, ignoring the scope and the definition parameters.
   */
  override fun invoke(`$this$factory`: Scope, `it`: DefinitionParameters): MessageTimeFormatter =
      MessageTimeFormatter()
}
