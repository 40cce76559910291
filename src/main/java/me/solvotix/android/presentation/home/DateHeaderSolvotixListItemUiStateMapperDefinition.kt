/*
 * Supplies Koin with a DateHeaderSolvotixListItemUiStateMapper, which needs no dependencies, so
 * neither the scope nor the parameters are used.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.DateHeaderSolvotixListItemUiStateMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DateHeaderSolvotixListItemUiStateMapperDefinition : (Scope, DefinitionParameters) -> DateHeaderSolvotixListItemUiStateMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DateHeaderSolvotixListItemUiStateMapper {
        // Each invocation returns a fresh mapper instance.
        return DateHeaderSolvotixListItemUiStateMapper()
    }

}
