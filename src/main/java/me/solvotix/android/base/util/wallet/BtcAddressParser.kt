/*
 * Turns a scanned wallet string into AddressData. The currency is picked by a matching URI prefix,
 * which is added if missing, and the host and an amount query parameter are read from a rebuilt
 * URI. Any failure is logged and returns the raw string with amount 0.0 and the caller's default
 * currency.
 */
package me.solvotix.android.base.util.wallet

import me.solvotix.android.domain.model.wallet.AddressData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import timber.log.Timber
import java.net.URI
import java.net.URLDecoder

class BtcAddressParser {

    companion object {
        const val AMOUNT_KEY = "amount"
    }

    /**
     * Case-insensitive match against each enum prefix in declaration order; the first match wins.
     */
    fun getCurrencyByAddress(address: String) = CryptoCurrencyEnum.values().find {
        address.startsWith(it.prefix, true)
    } ?: CryptoCurrencyEnum.UNKNOWN

    fun parse(currencyByDefault: CryptoCurrencyEnum, scannedAddress: String): AddressData = try {
        val cryptoCurrency = getCurrencyByAddress(scannedAddress)
        val prefix = cryptoCurrency.prefix
        val asciiAddress = when {
            scannedAddress.startsWith(prefix, true) -> scannedAddress
            else -> "$prefix$scannedAddress" // no `prefix`
        }.trim()
        // URI.create rejects malformed strings by throwing, which sends control to the catch
        // fallback.
        val noCapitalsAddress = URI.create(asciiAddress).toString()
        val addressWithoutProtocol = noCapitalsAddress.substring(prefix.length)
        val noMoreSlashes = when {
            addressWithoutProtocol.startsWith("//") -> addressWithoutProtocol.substring(2)
            else -> addressWithoutProtocol
        }
        // Adding "//" makes the address part parse as the URI host, e.g. prefix plus
        // "abc?amount=1,5" yields host abc and amount 1.5 once the comma becomes a dot.
        val uri = URI.create(prefix + "//" + noMoreSlashes)
        AddressData(
            uri.host,
            parseQuery(uri.rawQuery)[AMOUNT_KEY]?.replace(",", ".")?.toDoubleOrNull(),
            cryptoCurrency)


    } catch (e: Throwable) {
        Timber.e(e.localizedMessage)
        AddressData(scannedAddress, 0.0, currencyByDefault)
    }

    private fun parseQuery(query: String?): Map<String, String> =
        query?.split("&".toRegex())
            ?.dropLastWhile { it.isEmpty() }?.map {
                // Limit 2 keeps any further '=' inside the value; a parameter without '=' has no
                // index 1 and throws into parse's fallback.
                val nameWithValue = it.split("=".toRegex(), 2).toTypedArray()
                Pair(
                    URLDecoder.decode(nameWithValue[0], "UTF-8"),
                    URLDecoder.decode(nameWithValue[1], "UTF-8")
                )
            }?.toMap()
            ?: emptyMap()
}
