package me.solvotix.android.base.ui.destination

/**
 * Provides information about current Navigation graph destination.
 */
data class CurrentFragmentDestinationProvider(
    var currentFragmentDestinationId: Int? = null
)
