/*
 * Immutable screen state whose text and search fields have defaults, while sections, the selected
 * location and the location-count pairs are nullable and must be passed explicitly.
 */
package me.solvotix.android.presentation.lannerex.list

import me.solvotix.android.domain.model.LocationCountInfo

@Deprecated("deprecated")
data class ListViewState(
  val nickname: String = "",
  val isSearchMode: Boolean = false,
  val searchQuery: String = "",
  val sections: List<SectionData>?,
  val selectedAddress: LocationCountInfo?,
  val locationCountData: List<Pair<LocationCountInfo, Int>>?
)
