/*
 * Result of address classification; isValidAddress requires a non-INVALID type and a non-null
 * script.
 */
package com.gallelin.walletcore.model.response

data class ClassifyAddressResponse(
    val script: String?,
    val type: String
){
    companion object{
        const val INVALID = "INVALID"
    }

    fun isValidAddress(): Boolean {
        return type != INVALID && script != null
    }
}
