/*
 * Picks a master seed by its numeric id, serialized under the key id.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

@Keep
class SetMasterSeedRequest(
    val id: Int
)
