/*
 * Holds an account-update socket payload whose optional content carries an error flag and a code.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class UpdateAccountSocketResponse(
    val content: Content?,
) {
    @Keep
    data class Content(
        val error: Boolean,
        val code: String? = "",
    )
}
