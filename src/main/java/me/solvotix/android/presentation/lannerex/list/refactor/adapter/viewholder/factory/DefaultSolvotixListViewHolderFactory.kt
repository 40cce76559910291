/*
 * Maps each list item UI state class to the view holder factory that builds its row, and turns
 * that mapping into integer view types. resolveViewType looks up a state's runtime class to get
 * that factory's viewType. create then finds the factory with that same number and builds the
 * holder from the component provider and parent. The companion map is the only state the two
 * methods share, so a number from one method only has meaning to the other.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import kotlin.reflect.KClass

import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.DateSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.LocationsSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.NumberOfUniqueProxxesViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.ProfileSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.SolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.SearchInfoViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.SelectDatePeriodSolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class DefaultSolvotixListViewHolderFactory : SolvotixListViewHolderFactory {

    /**
     * Searches the map's values in insertion order for the first factory whose viewType equals the
     * argument. An unknown number throws NoSuchElementException, and if two factories shared a
     * number, the earlier entry would always win.
     */
    override fun create(
        componentProvider: SolvotixListViewHolderComponentProvider,
        parent: ViewGroup,
        viewType: Int
    ): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> = UI_STATE_VIEW_HOLDER_FACTORY.values
        .first { it.viewType == viewType }
        .newInstance(componentProvider, parent)

    /**
     * The lookup uses the exact runtime KClass, so an instance of an unlisted class makes getValue
     * throw instead of falling back, even if that class extends a listed one.
     */
    override fun resolveViewType(uiState: SolvotixListItemUiState): Int = UI_STATE_VIEW_HOLDER_FACTORY
        .getValue(uiState::class)
        .viewType

    private companion object {
        /**
         * Every SolvotixListItemUiState class shown in the list must be registered here, or
         * resolveViewType() throws.
         */
        val UI_STATE_VIEW_HOLDER_FACTORY: Map<KClass<out SolvotixListItemUiState>, SolvotixListViewHolder.Factory> =
            mapOf(
                SolvotixListItemUiState.Locations::class to LocationsSolvotixListViewHolder.Factory,
                SolvotixListItemUiState.DateHeader::class to DateSolvotixListViewHolder.Factory,
                SolvotixListItemUiState.Profile::class to ProfileSolvotixListViewHolder.Factory,
                SolvotixListItemUiState.SelectDatePeriod::class to SelectDatePeriodSolvotixListViewHolder.Factory,
                SolvotixListItemUiState.SearchInfoHeader::class to SearchInfoViewHolder.Factory,
                SolvotixListItemUiState.NumberOfUniqueProxxings::class to NumberOfUniqueProxxesViewHolder.Factory
            )
    }
}
