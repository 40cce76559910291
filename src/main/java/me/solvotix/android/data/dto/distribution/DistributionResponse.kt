/*
 * Response envelope with a success flag, an optional error code and an optional data string.
 */
package me.solvotix.android.data.dto.distribution

import androidx.annotation.Keep

@Keep
data class DistributionResponse(
    val success: Boolean,
    val errorCode: String?,
    val data: String?)
