package me.solvotix.android.domain.model

import me.solvotix.android.presentation.lannerex.list.ListFragment

/**
 * One tab of the people-nearby pager: its title and the time range (start, end in milliseconds;
 * null means "now") its page lists, grouped by groupMode.
 */
data class LannerexTabData(
    val title: String,
    val dateStart: Long?,
    val dateEnd: Long?,
    val groupMode: ListFragment.GroupMode
)
