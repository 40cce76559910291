package com.gallelin.walletcore.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A serializable address record holding address strings plus hex and value strings, kept from code
 * shrinking.
 */
@Serializable
@Keep
data class Address(
    val addresses: List<String>,
    val hex: String,
    val value: String
)
