/*
 * Turns the support screen's send and info actions into navigation targets by assigning to
 * navigationLD. Each send builds SupportUserToSendMoney with the same currency as target and
 * source and USD as fiat. The BTC and SELLETIX addresses come from the constructor, and the MNBTC
 * address comes from the caller.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.lannerex.LannerexRouter

class SupportUserViewModel(
    val btcAddress: String,
    val selletixAddress: String,
) : BaseViewModel() {

    /**
     * The address is a parameter because this view model is built only with the btc and selletix
     * addresses.
     */
    fun sendMena(address: String){
        navigationLD.value =
            LannerexRouter.SupportUserToSendMoney(
                targetCurrency = CryptoCurrencyEnum.MNBTC,
                currency = CryptoCurrencyEnum.MNBTC,
                address = address,
                fiatCurrency = CurrencyEnum.USD
            )
    }

    fun sendBtc() {
        navigationLD.value =
            LannerexRouter.SupportUserToSendMoney(
                targetCurrency = CryptoCurrencyEnum.BTC,
                currency = CryptoCurrencyEnum.BTC,
                address = btcAddress,
                fiatCurrency = CurrencyEnum.USD
            )
    }

    /**
     * No address is involved here: only the given currency goes to the info route.
     */
    fun sendInfoBitcoin(cryptoCurrencyEnum: CryptoCurrencyEnum) {
        navigationLD.value = LannerexRouter.SupportUserToInfoBitcoin(cryptoCurrencyEnum)
    }

    /**
     * toAddress is "" when the fragment received no selletix address.
     */
    fun sendSelleTix() {
        navigationLD.value =
            LannerexRouter.SupportUserToSendMoney(
                targetCurrency = CryptoCurrencyEnum.SELLETIX,
                currency = CryptoCurrencyEnum.SELLETIX,
                address = selletixAddress,
                fiatCurrency = CurrencyEnum.USD
            )
    }
}
