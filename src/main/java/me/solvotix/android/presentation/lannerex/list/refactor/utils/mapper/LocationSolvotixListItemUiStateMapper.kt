/*
 * Wraps location count info into a selectable list item, marking it selected when it matches the
 * last used location.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper

import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.list.refactor.utils.equalsTo

internal class LocationSolvotixListItemUiStateMapper() {

    /**
     * selected is false whenever info is null, even when lastLocation is also null.
     */
    operator fun invoke(info: LocationCountInfo?, lastLocation: LocationCountInfo?, itemCount: Int): SolvotixListItemUiState.Locations.LocationInfo {
        return SolvotixListItemUiState.Locations.LocationInfo(
            info = info,
            count = itemCount,
            selected = info?.equalsTo(lastLocation) ?: false
        )
    }
}
