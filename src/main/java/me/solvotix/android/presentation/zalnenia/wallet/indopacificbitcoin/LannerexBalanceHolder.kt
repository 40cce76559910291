/*
 * Pairs a registration flag with a Lannerex balance; the view model fills it from each non-null
 * distribution update, and toString prints both fields.
 */
package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

import me.solvotix.android.domain.model.wallet.LannerexBalanceData

data class LannerexBalanceHolder(
    val isRegistered: Boolean = true,
    val data : LannerexBalanceData
) {
    override fun toString(): String  {
        return "LannerexBalanceHolder(isRegistered=${isRegistered}, data=${data})"
    }
}
