/*
 * Names the coin kinds, each with a prefix ending in a colon; only TBC and UNKNOWN fall back to an
 * empty prefix.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
enum class CryptoCurrencyEnum(val prefix: String = "") {
    BTC("bitcoin:"),
    SELLETIX("selletix:"),
    AMBTC("ambtc:"),
    EUBTC("eubtc:"),
    LABTC("labtc:"),
    AFBTC("afbtc:"),
    CNBTC("cnbtc:"),
    IPBTC("ipbtc:"),
    MNBTC("mnbtc:"),
    TBC,
    UNKNOWN
}
