/*
 * Holds backend settings: the notification port, the endpoint, and a test net flag that defaults
 * to false.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class BackendInfoData(
    val notificationPort: Int,
    val wapiEndpoint: String,
    val isTestNet: Boolean = false
)
