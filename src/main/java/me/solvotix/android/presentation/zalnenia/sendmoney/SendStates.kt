package me.solvotix.android.presentation.zalnenia.sendmoney

import me.solvotix.android.data.dto.ProxErrorResponse

/** Steps of one send as the send screen shows them. */
sealed class SendTransactionState {
    object RequestPin : SendTransactionState()
    object SuccessfulSent : SendTransactionState()
}

/** Errors the send screen shows on its fields or by leaving for the error screen. */
sealed class ErrorType {
    object InsufficientFunds : ErrorType()
    data class InvalidAddress(val addressBipType: String? = null) : ErrorType()
    object FinalError : ErrorType()
}

/** Progress and outcome of sending a prepared transaction. */
sealed class SendFundsViewState {
    data class Sending(val step: Int) : SendFundsViewState()
    data class SendingApiError(val exception: ProxErrorResponse?) : SendFundsViewState()
    object WrongPin : SendFundsViewState()
    data class Success(val txHash: String) : SendFundsViewState()
    object Error : SendFundsViewState()
}
