/*
 * Defines the closed set of intents: argument-free user actions, data updates carrying a profile,
 * date range, date group, profile id or location, and navigation to chat or a profile. Because the
 * interface is sealed, a when over it needs no else branch.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.model

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.domain.model.LocationCountInfo

sealed interface SolvotixListIntention {

    // User Actions
    object SelectDatePeriod: SolvotixListIntention
    object OpenDenyLocationPermission: SolvotixListIntention
    object OnClickedLocationPermissionDenied: SolvotixListIntention

    // Data Actions
    @JvmInline
    value class UpdateProfile(val profile: ProxProfile): SolvotixListIntention

    @JvmInline
    value class SetDatePeriod(val datePeriod: DateRange?): SolvotixListIntention
    /**
     * This is a plain class because a value class can wrap only one property.
     */
    class ExpandOrCollapseDateGroup(
        val datetime: Long,
        val expandItemIndex: Int?
    ): SolvotixListIntention
    @JvmInline
    value class ExpandOrCollapseProfile(
        val bhId: Long
    ): SolvotixListIntention
    @JvmInline
    value class SelectOrUnselectLocation(
        val locationCountInfo: LocationCountInfo
    ): SolvotixListIntention

    // Navigation
    @JvmInline
    value class DisplayChatNew(
        val username: String
    ): SolvotixListIntention
    /**
     * Without the data modifier, equality here is by reference.
     */
    class DisplayProfileNew(
        val profileId: Long?,
        val deviceDiscoveryId: Long
    ): SolvotixListIntention
}
