/*
 * Asks for a receive address of an account, sending the index as account_index and the type string
 * as address_type.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetReceiveAddressRequest(@SerializedName("account_index") val index: Int,
                                    @SerializedName("address_type") val addressType: String)
