/*
 * Maps a currency name to a backend: BTC becomes TBC when preferTbc is set, and any other name
 * must exactly match a constant or valueOf throws.
 */
package com.gallelin.walletcore.model

enum class WalletBackend(val title: String) {
    BTC("btc"),
    TBC("tbc"),
    SELLETIX("selletix"),
    MENA("mena"),
    MNBTC("mena"),
    ;

    companion object {
        fun getFromCurrency(currency: String, preferTbc: Boolean) =
            when (currency) {
                BTC.name -> if (preferTbc) TBC else BTC
                else -> valueOf(currency)
            }
    }
}
