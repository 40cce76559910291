/*
 * Flags for the new-user form covering input, error, button, progress and nickname availability;
 * only textError is mutable.
 */
package me.solvotix.android.presentation.onboarding.startguide.model

data class NewUserViewState(
    val inputEnabled : Boolean = true,
    var textError : Boolean = false,
    val letsGoBtnEnable : Boolean = false,
    val progressIndicatorVisible : Boolean = false,
    val nicknameAvailable: Boolean = true,
)
