/*
 * Koin definition for LannerexMainViewModel that combines scope lookups with a DateRange supplied
 * by the caller.
 */
package me.solvotix.android.presentation.home

import android.content.res.Resources
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.di.LOCALIZED_RESOURCES
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.presentation.lannerex.LannerexMainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resources are fetched under the LOCALIZED_RESOURCES qualifier rather than the default binding.
 * The DateRange must be the first injection parameter, or it.get fails.
 */
val LannerexMainViewModelDefinition:
        Scope.(DefinitionParameters) -> LannerexMainViewModel = {
    LannerexMainViewModel(
        get(Resources::class, LOCALIZED_RESOURCES),
        get(DateHelper::class),
        it.get<DateRange>(0)
    )
}
