package me.solvotix.android.data.repo

import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.domain.repo.WalletBalanceRepo

/**
 * The BTC balance last stored in the profile prefs (ProfileRepository.balanceInBtc).
 */
class WalletBalancePrefsRepo(private val prefs: ProfilePrefs) : WalletBalanceRepo {
    override val btcBalance: Double
        get() = prefs.balanceInBtc.toDouble()
}
