/*
 * Pairs a label with an id, with no mnemonic or passphrase.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class MasterSeedData(
    val label: String,
    val id: Int
)
