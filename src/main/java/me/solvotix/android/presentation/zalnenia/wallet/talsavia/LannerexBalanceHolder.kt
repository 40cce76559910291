/*
 * Pairs a LannerexBalanceData with an isRegistered flag that defaults to true; toString prints
 * both in data-class form.
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

import me.solvotix.android.domain.model.wallet.LannerexBalanceData

data class LannerexBalanceHolder(val isRegistered: Boolean = true, val data: LannerexBalanceData) {

    override fun toString(): String {
        return "LannerexBalanceHolder(isRegistered=$isRegistered, data=$data)"
    }
}
