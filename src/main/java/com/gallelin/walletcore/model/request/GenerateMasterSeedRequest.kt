/*
 * Holds a mnemonic phrase and a label, which Gson serializes under the property names.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

@Keep
class GenerateMasterSeedRequest(
    val mnemonic: String,
    val label: String
)
