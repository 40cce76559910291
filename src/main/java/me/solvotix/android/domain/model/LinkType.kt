/*
 * Enumerates the three kinds a Link's type field can take.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
enum class LinkType {
    SIMPLE,
    IMAGE,
    RICHMEDIA
}
