/*
 * Selects a stored master seed by id, sent under the key master_seed_id.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetMasterSeedRequest(@SerializedName("master_seed_id") val masterSeedId: Int)
