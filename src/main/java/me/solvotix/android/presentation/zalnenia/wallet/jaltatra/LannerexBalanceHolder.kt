/*
 * Pairs the distribution registration flag with the counts built by distributionBalanceObserver.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

import me.solvotix.android.domain.model.wallet.LannerexBalanceData

data class LannerexBalanceHolder(
    val isRegistered: Boolean = true,
    val data: LannerexBalanceData,
)
