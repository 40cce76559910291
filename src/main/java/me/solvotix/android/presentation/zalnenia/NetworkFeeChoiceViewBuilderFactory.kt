/*
 * Builds a NetworkFeeChoiceViewBuilder from a Context that the caller must supply as the first
 * definition parameter. Nothing is looked up in the scope.
 */
package me.solvotix.android.presentation.zalnenia

import android.content.Context
import me.solvotix.android.presentation.zalnenia.sendmoney.NetworkFeeChoiceViewBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NetworkFeeChoiceViewBuilderFactory : (Scope, DefinitionParameters) -> NetworkFeeChoiceViewBuilder {

    override fun invoke(scope: Scope, defs: DefinitionParameters): NetworkFeeChoiceViewBuilder {

        return NetworkFeeChoiceViewBuilder(
            context = defs.get<Context>(0)
        )
    }
}
