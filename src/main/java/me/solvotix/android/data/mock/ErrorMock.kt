/*
 * Selects which failure, if any, BaseRepoMock.checkError returns to the mock repositories.
 */
package me.solvotix.android.data.mock

enum class ErrorMock {
    NO_ERROR,
    PROX_ERROR,
    CONNECTION_ERROR,
    GENERAL_ERROR;
}
