/*
 * Turns a JSON string into an object of the given reflective type by handing both to the injected
 * Gson.
 */
package me.solvotix.android.base.util.wallet

import com.gallelin.walletcore.WalletJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * WalletJsonConverter over Gson.
 */
class GsonConverterWallet(private val gson: Gson) : WalletJsonConverter {
    override fun <T> toObject(json: String, type: Type): T = gson.fromJson(json, type)
}
