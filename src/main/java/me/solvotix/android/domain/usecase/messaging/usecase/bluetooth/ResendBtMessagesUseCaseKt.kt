/*
 * Holds ResendBtMessagesUseCase's resend age limit: one hour, in milliseconds.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

const val TIME_SENDING_CONST = 3600000L //3600000 one hour
