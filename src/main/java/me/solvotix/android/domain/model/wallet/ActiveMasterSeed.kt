/*
 * Wraps the numeric id of the master seed that is in use.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class ActiveMasterSeed(
    val id: Int
)
