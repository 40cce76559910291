/*
 * A nickname with its timestamp, used as items in DistributionData's nickname list.
 */
package me.solvotix.android.domain.model.wallet

data class DistributionInfo(
        val nickname: String,
        val timestamp: Long
)
