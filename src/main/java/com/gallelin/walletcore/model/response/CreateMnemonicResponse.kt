/*
 * A data class holding one mnemonic string, kept from code shrinking.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class CreateMnemonicResponse(val mnemonic : String)
