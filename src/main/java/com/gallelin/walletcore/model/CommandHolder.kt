package com.gallelin.walletcore.model

import kotlin.coroutines.Continuation

/**
 * Pairs a command string with a Continuation<String> that can be resumed with a String.
 */
data class CommandHolder(
    val command: String,
    val continuation : Continuation<String>
)
