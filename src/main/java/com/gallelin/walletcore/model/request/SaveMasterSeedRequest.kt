/*
 * Wraps a master key string, which Gson serializes under the key master_key.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveMasterSeedRequest(@SerializedName("master_key") val masterKey: String)
