/*
 * Lets a view holder hand out, and later take back, its inner list's scroll position and offset.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

interface LocationsSolvotixListViewHolderSavableState {

    fun saveState(): SavedState

    fun restoreState(state: SavedState)

    class SavedState(
        val position: Int,
        val offset: Int,
    )
}
