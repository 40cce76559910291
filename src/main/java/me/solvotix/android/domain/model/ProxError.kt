package me.solvotix.android.domain.model

/**
 * Errors the use cases and repos hand back in Output.Error. exception carries the cause where
 * there is one.
 */
sealed class ProxError(val exception: Throwable? = null) {
    class GeneralError(exception: Throwable? = null) : ProxError(exception)
    class ConnectionError(exception: Throwable? = null) : ProxError(exception)

    // Backend answers (ProxErrorCode); field names the offending request field.
    class FieldIsEmpty(val field: String?) : ProxError()
    class FieldFormatInvalid(val field: String?) : ProxError()
    class ValueIsWrong(val field: String?) : ProxError()
    class ValueAlreadyExists(val field: String?) : ProxError()
    object Unauthorized : ProxError()
    object Forbidden : ProxError()
    object TokenInvalid : ProxError()
    object OutdatedDeviceId : ProxError()

    // Wallet answers (SolvotixErrorBackendCode) and wallet core failures
    class InvalidAddressError(exception: Throwable? = null) : ProxError(exception)
    class NotReadyError(exception: Throwable? = null) : ProxError(exception)
    class NoSuchAccountError(exception: Throwable? = null) : ProxError(exception)
    class InvalidAmountError(exception: Throwable? = null) : ProxError(exception)
    class SelfAddressError(exception: Throwable? = null) : ProxError(exception)
    class NoFundError(exception: Throwable? = null) : ProxError(exception)
    class WalletCreateAccountError(exception: Throwable? = null) : ProxError(exception)
    class GetAddressError(cause: Throwable? = null) : ProxError(cause)
    object WalletCoreError : ProxError()
    object BackUpChecksumError : ProxError()

    // Device and files
    class NoDeviceIdError(exception: Throwable? = null) : ProxError(exception)
    class FileNotFoundError(exception: Throwable? = null) : ProxError(exception)
    class NotEnoughSpaceError(exception: Throwable? = null) : ProxError(exception)
    object DownloadFileError : ProxError()
}
