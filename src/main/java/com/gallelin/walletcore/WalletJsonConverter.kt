/*
 * Converts a JSON string into an object of a runtime Type, so generic targets keep their type
 * arguments.
 */
package com.gallelin.walletcore

import java.lang.reflect.Type

interface WalletJsonConverter {
    fun <T> toObject(json: String, type: Type): T
}
