/*
 * Wraps a nullable Content for kotlinx serialization; @Keep preserves the class under code
 * shrinking.
 */
package com.gallelin.walletcore.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NewTransaction (
    var content: Content?
)
