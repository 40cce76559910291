/*
 * Immutable bot record; all nine fields are required and non-null, with colour and type held as
 * strings.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class Bot(
    val userId: Long,
    val mnemonic: String,
    val description: String,
    val enabled: Boolean,
    val area: String,
    val color: String,
    val type: String,
    val link: String,
    val fullName: String
)
