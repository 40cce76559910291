package me.solvotix.android.domain.model

/**
 * Error codes of the REST backend (ProxErrorResponse.code).
 */
enum class ProxErrorCode(val errorCode: Int) {
    FIELD_IS_EMPTY(1),
    FIELD_FORMAT_INVALID(2),
    VALUE_IS_WRONG(3),
    VALUE_ALREADY_EXISTS(4),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    TOKEN_IS_NOT_VALID(5),
    OUTDATED_DEVICE_ID(6)
}
