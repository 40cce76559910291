/*
 * Holds a mnemonic with an id and a passphrase that may be null.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class MasterSeed(
    val id: Int,
    val mnemonic: String,
    val passphrase: String?
)
