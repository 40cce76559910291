/*
 * Builds a SolvotixListUiStateDataSource for Koin from three caller-supplied values plus eleven
 * dependencies resolved in the scope. The coroutine scope, mode and datetime period are read from
 * the DefinitionParameters by fixed position, so the caller must pass them in exactly that order.
 * Everything else, including the localized Resources, the two data source factories and the three
 * item mappers, is looked up without parameters.
 */
package me.solvotix.android.presentation.home

import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import me.solvotix.android.di.LOCALIZED_RESOURCES
import me.solvotix.android.domain.usecase.GetNumberOfUniqueProxxings
import me.solvotix.android.domain.usecase.LocationCountInteractor
import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.LocationsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.ProxxingsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolver
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodResolver
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.DateHeaderSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.LocationSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.ProfileSolvotixListItemUiStateMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SolvotixListUiStateDataSourceDefinition : (Scope, DefinitionParameters) -> SolvotixListUiStateDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SolvotixListUiStateDataSource {
        // Index 0 must hold the CoroutineScope. If fewer values were passed than the index needs,
        // elementAt throws before any dependency is resolved.
        val coroutineScope = parameters.elementAt<CoroutineScope>(0, CoroutineScope::class)
        // Index 1 is the Mode nested in SolvotixListUiStateDataSource.
        val mode = parameters.elementAt<SolvotixListUiStateDataSource.Mode>(1, SolvotixListUiStateDataSource.Mode::class)
        // Index 2 is the datetime period, so a caller must supply all three values.
        val period = parameters.elementAt<SolvotixListDatetimePeriod>(2, SolvotixListDatetimePeriod::class)

        // Arguments are positional. The three caller values come first and the scoped dependencies
        // follow, and this order must match the constructor.
        return SolvotixListUiStateDataSource(
            coroutineScope,
            mode,
            period,
            scope.get(
                clazz = Resources::class,
                qualifier = LOCALIZED_RESOURCES,
                parameters = null
            ),
            scope.get(LocationsDataSource.Factory::class, null, null),
            scope.get(ProxxingsDataSource.Factory::class, null, null),
            scope.get(
                DateHeaderSolvotixListItemUiStateMapper::class,
                null,
                null
            ),
            scope.get(ProfileSolvotixListItemUiStateMapper::class, null, null),
            scope.get(LocationSolvotixListItemUiStateMapper::class, null, null),
            scope.get(LocationCountInteractor::class, null, null),
            scope.get(GetNumberOfUniqueProxxings::class, null, null),
            scope.get(DatetimePeriodResolver::class, null, null),
            scope.get(DatetimePeriodGroupDurationResolver::class, null, null),
            scope.get(GetLannerexPagedInteractor::class, null, null)
        )
    }

}
