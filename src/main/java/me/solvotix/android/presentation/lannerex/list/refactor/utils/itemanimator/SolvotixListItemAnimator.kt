package me.solvotix.android.presentation.lannerex.list.refactor.utils.itemanimator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The animator of the grouped people-nearby list: a group that opens or closes changes in place,
 * without the cross-fade of a changed row.
 */
class SolvotixListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
