/*
 * Reports test-net mode by comparing an upper-cased currency code with the name of the TBC enum
 * constant.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import java.util.Locale

internal class AndroidAppDebugInfoProvider : AppDebugInfoProvider {
    override fun isTestNet(): Boolean =
        ("btc".toUpperCase(Locale.getDefault()) == CryptoCurrencyEnum.TBC.name)
}
