/*
 * Decodes a new-block message down to its coin id, read from the nested content object's coin_id
 * key.
 */
package com.gallelin.walletcore.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NewBlock(
    var content: Content?
) {
    @Serializable
    @Keep
    data class Content(
        @SerialName("coin_id")
        var backend: String?
    )
}
