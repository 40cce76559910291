package me.solvotix.android.data.sharedpreferences

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class WalletPrefs(context: Context) : KotprefModel(context) {

    /**
     * These defaults are returned until a code is stored: "USD" for fiat, "SELLETIX" for crypto.
     */
    var selectedFiatCurrencyCode by stringPref("USD")

    var selectedCryptoCurrencyCode by stringPref("SELLETIX")
}
