/*
 * Supplies Koin with a SolvotixListAutoScroller built without arguments, leaving scope and
 * parameters unused.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.SolvotixListAutoScroller
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SolvotixListAutoScrollerDefinition : (Scope, DefinitionParameters) -> SolvotixListAutoScroller {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SolvotixListAutoScroller {
        // Each invocation creates a separate scroller object.
        return SolvotixListAutoScroller()
    }

}
