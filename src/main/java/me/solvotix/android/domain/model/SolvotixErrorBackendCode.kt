/*
 * Each constant carries an errorCode string identical to its own name, so a wallet backend code
 * maps to a constant by plain string equality.
 */
package me.solvotix.android.domain.model

/**
 * Error codes of the wallet backend (WalletError.code).
 */
enum class SolvotixErrorBackendCode(val errorCode: String) {
    INVALID_RECEIVING_ADDRESS("INVALID_RECEIVING_ADDRESS"),
    NOT_READY("NOT_READY"),
    NO_SUCH_ACCOUNT("NO_SUCH_ACCOUNT"),
    INVALID_AMOUNT("INVALID_AMOUNT"),
    SENDING_TO_SELF("SENDING_TO_SELF"),
    NO_FUNDS("NO_FUNDS")
}
