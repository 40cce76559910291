/*
 * Adds helpers that report the first or last visible, or fully visible, adapter position of a
 * RecyclerView by passing the call to its layout manager. Each helper accepts only linear or grid
 * layout managers.
 */
package me.solvotix.android.base.ui.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Throws IllegalArgumentException when no layout manager is attached, and IllegalStateException
 * for any other manager type. The three helpers below behave the same way.
 */
fun RecyclerView.findFirstCompletelyVisibleItemPosition(): Int =
    when (val lm = requireNotNull(layoutManager)) {
        is LinearLayoutManager -> lm.findFirstCompletelyVisibleItemPosition()
        is GridLayoutManager -> lm.findFirstCompletelyVisibleItemPosition()
        else -> error("Unknown Layout Manager type")
    }

/**
 * Partly clipped items count here, so this result is never greater than the completely visible
 * one.
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int =
    when (val lm = requireNotNull(layoutManager)) {
        is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
        is GridLayoutManager -> lm.findFirstVisibleItemPosition()
        else -> error("Unknown Layout Manager type")
    }

fun RecyclerView.findLastCompletelyVisibleItemPosition(): Int =
    when (val lm = requireNotNull(layoutManager)) {
        is LinearLayoutManager -> lm.findLastCompletelyVisibleItemPosition()
        is GridLayoutManager -> lm.findLastCompletelyVisibleItemPosition()
        else -> error("Unknown Layout Manager type")
    }

fun RecyclerView.findLastVisibleItemPosition(): Int =
    when (val lm = requireNotNull(layoutManager)) {
        is LinearLayoutManager -> lm.findLastVisibleItemPosition()
        is GridLayoutManager -> lm.findLastVisibleItemPosition()
        else -> error("Unknown Layout Manager type")
    }
