/*
 * Mutable record for one section, with every field defaulted so that a bare SectionData() is
 * valid.
 */
package me.solvotix.android.presentation.lannerex.list

import me.solvotix.android.domain.model.LocationCountInfo

@Deprecated("deprecated")
data class SectionData(
  var title: String = "",
  var start: Long = 0,
  var end: Long = 0,
  var sectionIndex: Int = 0,
  var isSelected:Boolean = false,
  var address: LocationCountInfo? = null
)
