/*
 * The closed set of outcomes for a profile load: success, device not found, or any other error.
 */
package me.solvotix.android.domain.usecase

sealed class LoadProfileOutput {
    object Success : LoadProfileOutput()
    object DeviceNotFound : LoadProfileOutput()
    object OtherError : LoadProfileOutput()
}
