/*
 * Interface whose implementers receive string messages through four methods, with e overloaded to
 * also take a Throwable.
 */
package com.gallelin.walletcore

interface WalletLogger {
    fun v(message: String)
    fun d(message: String)
    fun w(message: String)
    fun e(exception: Throwable)
    fun e(message: String)
}
