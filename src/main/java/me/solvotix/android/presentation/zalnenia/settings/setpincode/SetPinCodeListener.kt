package me.solvotix.android.presentation.zalnenia.settings.setpincode

/** The set-PIN switch listener under the name the touch dispatchers use. */
typealias SetPinCodeListener = PinCodeSwitchListener
