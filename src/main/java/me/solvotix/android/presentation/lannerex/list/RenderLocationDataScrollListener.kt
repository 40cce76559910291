package me.solvotix.android.presentation.lannerex.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that ListFragment's view-state observer adds to the list each time it renders
 * the location pager. Its one caller builds it without arguments and hands it to the RecyclerView,
 * which calls the listener callbacks; nothing else is asked of it.
 */
class RenderLocationDataScrollListener : RecyclerView.OnScrollListener()
