/*
 * Pairs a Lannerex balance with the user's registration flag so the wallet tab can publish both as
 * one value.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belnovan

import me.solvotix.android.domain.model.wallet.LannerexBalanceData

data class LannerexBalanceHolder(
    val isRegistered: Boolean = true,
    val data: LannerexBalanceData
) {

    override fun toString() =
        "LannerexBalanceHolder(isRegistered=$isRegistered, data=$data)"

}
