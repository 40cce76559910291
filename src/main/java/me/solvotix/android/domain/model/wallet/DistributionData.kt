/*
 * Carries the current and needed proxxings counts and a registered flag, plus nickname lists that
 * default to empty but may be null.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class DistributionData(
        val currentProxxingsCount: Int,
        val neededProxxingsCount: Int,
        val proxxingsNicknamesData: List<DistributionInfo>? = listOf(),
        val proxxingsNicknamesIds: List<Long>? = listOf(),
        val registered: Boolean,
        val missingProxxingsNicknames: List<String>? = listOf()
)
