/*
 * Koin definition for ProxxingsDataSource.Factory, combining GetLannerexPagedInteractor with a
 * DatetimePeriodGroupDurationResolver.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.ProxxingsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both dependencies are looked up by class without qualifiers, and the injection parameters are
 * not read.
 */
val ProxxingsDataSourceFactoryDefinition: Scope.(DefinitionParameters) -> ProxxingsDataSource.Factory = {
    ProxxingsDataSource.Factory(
        get(GetLannerexPagedInteractor::class),
        get(DatetimePeriodGroupDurationResolver::class)
    )
}
