package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep
import me.solvotix.android.domain.model.wallet.FeeWithPriority.NetworkFeePriority

/**
 * Wrapper for fee rates
 *
 * @property feeForNBlocks map where key is a block size matching [NetworkFeePriority.blockSize]
 * and value is the fee rate for that priority
 */
@Keep
data class EstimatedFeeData(
    val feeForNBlocks: Map<String, Long>? = emptyMap()
) {
    /**
     * Map keys with no matching blockSize are dropped. Results sort by enum order, so LOW_PRIORITY
     * comes first and PRIORITY last.
     */
    val feeWithPriorities: List<FeeWithPriority>
        get() {
            if (feeForNBlocks.isNullOrEmpty()) return emptyList()
            return feeForNBlocks.mapNotNull { (feeBlocks, feeValue) ->
                NetworkFeePriority.from(feeBlocks)?.let { FeeWithPriority(it, rate = feeValue) }
            }.sortedBy { it.priority.ordinal }
        }

    companion object {
        private val DEFAULT_PRIORITY = NetworkFeePriority.NORMAL

        fun getFeeWithPriority(
            listFeeWithPriority: List<FeeWithPriority>?,
            priority: NetworkFeePriority = DEFAULT_PRIORITY
        ): FeeWithPriority? {
            // Returns null if the list is null or has no entry for the priority, which defaults to
            // NORMAL.
            return listFeeWithPriority?.find { it.priority == priority }
        }
    }
}
