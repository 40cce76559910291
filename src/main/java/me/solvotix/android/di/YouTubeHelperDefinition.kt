/*
 * Creates a YouTubeHelper with no dependencies and ignores the Koin scope and definition
 * parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.YouTubeHelper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object YouTubeHelperDefinition : (Scope, DefinitionParameters) -> YouTubeHelper {

    /**
     * Each call builds a new helper.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = YouTubeHelper()
}
