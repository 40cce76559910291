package me.solvotix.android.presentation.lannerex.list.refactor.utils

import android.content.res.Resources
import me.solvotix.android.R
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

/**
 * Builds the "all proxxings" entry that stands in for a real location. It is always expanded and
 * uses the total count both as proxxedCount and as the new-lannerex count.
 */
object FakeLocationSolvotixListItemUiStateFactory {

    fun create(
        resources: Resources,
        location: LocationCountInfo?,
        countProxxings: Int
    ): SolvotixListItemUiState.Locations.LocationInfo {
        return SolvotixListItemUiState.Locations.LocationInfo(
            info = LocationCountInfo(
                address = resources.getString(R.string.proxxings_list_all_proxxings_title),
                count = countProxxings,
                locationAccuracy = FAKE_LOCATION_ACCURACY
            ),
            count = countProxxings,
            selected = location == null,
            fakeLocation = true
        )
    }
}
