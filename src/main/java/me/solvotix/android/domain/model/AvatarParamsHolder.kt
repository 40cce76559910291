/*
 * Immutable holder of one avatar's index, nickname, optional size, start angle, centre and slot.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class AvatarParamsHolder(
    val index: Int,
    val nickname: String,
    val size: Int?,
    val initialDegrees: Float,
    val centerX: Float,
    val centerY: Float,
    val slotIndex: Int,
)
