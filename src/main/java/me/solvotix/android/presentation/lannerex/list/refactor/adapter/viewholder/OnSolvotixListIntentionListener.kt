package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention

/**
 * Receives user actions from list items as SolvotixListIntention values.
 */
interface OnSolvotixListIntentionListener {

    fun onIntention(intention: SolvotixListIntention)
}
