/*
 * Callback for selection changes in the location adapter; a null location with position -1 means
 * the selection was cleared.
 */
package me.solvotix.android.presentation.lannerex.adapters

import me.solvotix.android.domain.model.LocationCountInfo

interface OnlocationSelectListener {
  fun onLocationChanged(location: LocationCountInfo?, checkedPosition: Int)
}
