/*
 * Send-funds screen flags with idle defaults: sheet blocking, send button, address validity, last
 * error, and whether sending is underway or finished.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import me.solvotix.android.domain.model.ProxError

data class SendFundsState(
    val bottomSheetBlocked: Boolean = false,
    val buttonSendEnabled: Boolean = true,
    val addressIsValid: Boolean = true,
    val lastError: ProxError? = null,
    val sendInProgress: Boolean = false,
    val transactionSent: Boolean = false
)
