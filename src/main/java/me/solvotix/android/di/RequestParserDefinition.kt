/*
 * Creates a RequestParser with no dependencies and ignores the scope and definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.protocol.requests.RequestParser

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RequestParserDefinition : (Scope, DefinitionParameters) -> RequestParser {

    /**
     * A new parser is constructed on every invocation.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RequestParser()
}
