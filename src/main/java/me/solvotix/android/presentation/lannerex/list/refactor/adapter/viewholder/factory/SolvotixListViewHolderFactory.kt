/*
 * Defines how list item UI states map to integer view types and how those numbers map back to view
 * holders; any number that resolveViewType returns must be accepted by create.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.SolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

interface SolvotixListViewHolderFactory {

    fun create(
        componentProvider: SolvotixListViewHolderComponentProvider,
        parent: ViewGroup,
        viewType: Int
    ): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>

    fun resolveViewType(uiState: SolvotixListItemUiState): Int
}
