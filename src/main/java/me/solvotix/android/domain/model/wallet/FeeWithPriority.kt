/*
 * Pairs a network fee priority with a fee and a rate, and is Parcelable so it can be passed in
 * Android bundles. The nested enum ties each priority to a string key and to title, icon and rate
 * resources. EstimatedFeeData resolves its map keys through from() and then sorts the results by
 * enum order.
 */
package me.solvotix.android.domain.model.wallet

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

import kotlinx.android.parcel.Parcelize

import me.solvotix.android.R

@Keep
@Parcelize
data class FeeWithPriority(
    val priority: NetworkFeePriority,
    val fee: Long = 0L,
    val rate: Long
) : Parcelable {

    /**
     * EstimatedFeeData sorts by ordinal, so the declaration order sets list order, with
     * LOW_PRIORITY first and PRIORITY last.
     */
    enum class NetworkFeePriority(val blockSize: String, @StringRes val titleId: Int, @DrawableRes val iconId: Int, @StringRes val rateId: Int) {
        LOW_PRIORITY("20", R.string.send_money_network_fee_priority_low, R.drawable.ic_priority_low, R.string.send_money_network_fee_rate_low),
        ECONOMIC("10", R.string.send_money_network_fee_priority_economic, R.drawable.ic_priority_eco, R.string.send_money_network_fee_rate_economic),
        NORMAL("4", R.string.send_money_network_fee_priority_normal, R.drawable.ic_priority_normal, R.string.send_money_network_fee_rate_normal),
        PRIORITY("1", R.string.send_money_network_fee_priority_priority, R.drawable.ic_priority_priority, R.string.send_money_network_fee_rate_priority);

        companion object {
            /**
             * Only an exact string match works, so "04" returns null, and EstimatedFeeData drops
             * that entry.
             */
            fun from(blockSize: String): NetworkFeePriority? {
                return NetworkFeePriority.values().find { blockSize == it.blockSize }
            }

            const val NO_MONEY_FOR_FEE_VALUE = -1L
        }
    }
}
