/*
 * Returns a new QrGenerator on every call, using neither the scope nor the definition parameters.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.base.QrGenerator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QrGeneratorFactory : (Scope, DefinitionParameters) -> QrGenerator {

    override fun invoke(scope: Scope, defs: DefinitionParameters): QrGenerator {
        return QrGenerator()
    }
}
