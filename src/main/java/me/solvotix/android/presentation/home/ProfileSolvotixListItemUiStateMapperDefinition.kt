/*
 * Supplies Koin with a ProfileSolvotixListItemUiStateMapper that takes no constructor arguments,
 * so the scope and parameters are unused.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.ProfileSolvotixListItemUiStateMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileSolvotixListItemUiStateMapperDefinition : (Scope, DefinitionParameters) -> ProfileSolvotixListItemUiStateMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileSolvotixListItemUiStateMapper {
        // A new mapper instance is returned on every call.
        return ProfileSolvotixListItemUiStateMapper()
    }

}
