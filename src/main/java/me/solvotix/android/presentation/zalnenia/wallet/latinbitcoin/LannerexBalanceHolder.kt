/*
 * Pairs a Lannerex balance with a registration flag that defaults to true.
 */
package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

import me.solvotix.android.domain.model.wallet.LannerexBalanceData

data class LannerexBalanceHolder(
    val isRegistered: Boolean = true,
    val data: LannerexBalanceData
)
