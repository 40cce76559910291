/*
 * Wraps LannerexBalanceData with a registration flag that defaults to true, so only callers
 * passing false mark it unregistered; toString prints the Name(field=value) form a data class
 * would give.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belvoto

import me.solvotix.android.domain.model.wallet.LannerexBalanceData

data class LannerexBalanceHolder(
    val isRegistered: Boolean = true,
    val data: LannerexBalanceData
) {
    override fun toString(): String {
        return buildString {
            append("LannerexBalanceHolder")
            append("(")
            append("isRegistered")
            append('=')
            append(isRegistered)
            append(", ")
            append("data")
            append('=')
            append(data)
            append(')')
        }
    }
}
