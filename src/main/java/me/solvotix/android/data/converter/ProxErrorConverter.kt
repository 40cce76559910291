/*
 * Turns error payloads into ProxError values: backend responses are matched against ProxErrorCode,
 * and wallet library errors against SolvotixErrorBackendCode. Each function checks the codes from
 * top to bottom in a when. An unmatched code does not throw; it becomes GeneralError wrapping an
 * IllegalStateException whose message names the code.
 */
package me.solvotix.android.data.converter

import com.gallelin.walletcore.model.WalletError

import me.solvotix.android.data.dto.ProxErrorResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.ProxErrorCode
import me.solvotix.android.domain.model.SolvotixErrorBackendCode

/**
 * The four field-level codes pass the response's field on, so the caller can tell which input
 * failed; the auth and device codes map to errors that carry no field.
 */
fun ProxErrorResponse.toProxError(): ProxError = when {
    code == ProxErrorCode.FIELD_IS_EMPTY.errorCode -> ProxError.FieldIsEmpty(field)
    code == ProxErrorCode.FIELD_FORMAT_INVALID.errorCode -> ProxError.FieldFormatInvalid(field)
    code == ProxErrorCode.VALUE_IS_WRONG.errorCode -> ProxError.ValueIsWrong(field)
    code == ProxErrorCode.VALUE_ALREADY_EXISTS.errorCode -> ProxError.ValueAlreadyExists(field)
    // From here on the matches give ProxError values that take no argument, so field is dropped
    // for these codes.
    code == ProxErrorCode.UNAUTHORIZED.errorCode -> ProxError.Unauthorized
    code == ProxErrorCode.FORBIDDEN.errorCode -> ProxError.Forbidden
    code == ProxErrorCode.TOKEN_IS_NOT_VALID.errorCode -> ProxError.TokenInvalid
    code == ProxErrorCode.OUTDATED_DEVICE_ID.errorCode -> ProxError.OutdatedDeviceId
    else -> ProxError.GeneralError(IllegalStateException("Unknown error code $code"))
}

/**
 * Wallet error codes are matched against SolvotixErrorBackendCode values and get fixed messages;
 * unmatched codes fall back to GeneralError with the code in its message.
 */
fun WalletError.toProxError(): ProxError = when {
    code == SolvotixErrorBackendCode.INVALID_RECEIVING_ADDRESS.errorCode ->
        ProxError.InvalidAddressError(IllegalStateException("Receiving address is invalid"))
    code == SolvotixErrorBackendCode.NOT_READY.errorCode ->
        ProxError.NotReadyError(IllegalStateException("Wallet is not open or ready"))
    code == SolvotixErrorBackendCode.NO_SUCH_ACCOUNT.errorCode ->
        ProxError.NoSuchAccountError(IllegalStateException("There is no such account in the database"))
    code == SolvotixErrorBackendCode.INVALID_AMOUNT.errorCode ->
        ProxError.InvalidAmountError(IllegalStateException("The amount should be > 0"))
    code == SolvotixErrorBackendCode.SENDING_TO_SELF.errorCode ->
        ProxError.SelfAddressError(IllegalStateException("Sending to self is economically senseless operation"))
    // Only the wallet error's code is read, so each message here is fixed text and does not come
    // from the WalletError.
    code == SolvotixErrorBackendCode.NO_FUNDS.errorCode ->
        ProxError.NoFundError(IllegalStateException("Total wallet amount is lower than dust + fee"))
    else -> ProxError.GeneralError(IllegalStateException("Unknown error code ${code}"))
}
