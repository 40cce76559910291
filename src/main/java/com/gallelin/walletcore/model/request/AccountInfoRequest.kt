/*
 * Request body that names an account by index, sent under the JSON key account_index.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AccountInfoRequest(@SerializedName("account_index") val index: Int)
