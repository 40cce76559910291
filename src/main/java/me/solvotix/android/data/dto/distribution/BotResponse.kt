/*
 * Describes one bot from a response; only type and link are declared non-null, and every other
 * field may be null.
 */
package me.solvotix.android.data.dto.distribution

import androidx.annotation.Keep

@Keep
data class BotResponse(val description: String?,
                       val color: String?,
                       val type: String,
                       val link: String,
                       val fullName: String?,
                       val enabled: Boolean?,
                       val image: String?,
                       val nickname: String?)
