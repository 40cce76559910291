/*
 * Models each kind of row a paged list screen can show as a variant of one sealed interface, so a
 * renderer can switch over them exhaustively. Locations carries its own PagingData stream of
 * LocationInfo entries, and Profile derives its chat action from two flags.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.model

import androidx.paging.PagingData
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.domain.model.LocationCountInfo

sealed interface SolvotixListItemUiState {
    object SelectDatePeriod : SolvotixListItemUiState 
    @JvmInline value class SearchInfoHeader(val title: String) : SolvotixListItemUiState 
    @JvmInline value class NumberOfUniqueProxxings(val numberOfUniqueProxxings: Int) : SolvotixListItemUiState 
    data class Locations(
        val locationCountInfos: PagingData<LocationInfo>,
    ) : SolvotixListItemUiState {
        /**
         * The info may be null, and fakeLocation is false unless a caller sets it.
         */
        data class LocationInfo(
            val info: LocationCountInfo?,
            val count: Int,
            val selected: Boolean,
            val fakeLocation: Boolean = false,
        )
    }
    data class DateHeader(
        val title: String,
        val datetime: Long,
        val expanded: Boolean,
    ) : SolvotixListItemUiState 
    data class Profile(
        val id: Long,
        val profileId: Long?,
        val nickname: String,
        val fullName: String?,
        val description: String?,
        val maxDescriptionLength: Int,
        val descriptionVisible: Boolean,
        val avatar: ProfileAvatarModel?,
        val foundTimestamp: String,
        val notBotType: Boolean,
        val expanded: Boolean,
    ) : SolvotixListItemUiState {
        /**
         * Computed on each read, it is true only when the row is expanded and notBotType is set,
         * so a collapsed profile never shows it.
         */
        val displayStartChat: Boolean
            get() = expanded && notBotType
    }
}
