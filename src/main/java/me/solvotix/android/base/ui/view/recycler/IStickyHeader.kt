package me.solvotix.android.base.ui.view.recycler

import android.view.View

/**
 * What StickyHeaderItemDecoration asks of a list: where each item's header is, its layout, how to
 * bind it, and which positions are headers.
 */
interface IStickyHeader {
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun getHeaderLayout(headerPosition: Int): Int

    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
