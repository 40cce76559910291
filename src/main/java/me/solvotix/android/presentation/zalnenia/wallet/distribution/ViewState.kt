/*
 * Holds one distribution screen state: a count of made proxxings, progress and error flags,
 * backend distribution entries, missing proxxing strings and unique ids.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution

import me.solvotix.android.domain.model.wallet.DistributionInfo

data class ViewState(
    val madeProxxings: Int,
    val showProgress: Boolean,
    val showError: Boolean,
    val proxxingsNicknamesFromBackend: List<DistributionInfo>,
    val missingProxxings: List<String>,
    val uniqueProxxingsIds : List<Long>
)
