/*
 * Pairs a link string with the LinkType that classifies it.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class Link(
    val link: String,
    val type: LinkType
)
