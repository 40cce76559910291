/*
 * Holds the database path and its encryption key, which Gson writes to JSON as path and
 * encryption_key.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class InitDbRequest(val path: String,
                    @SerializedName("encryption_key") val encryptionKey: String
)
