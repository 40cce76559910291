package me.solvotix.android.domain.repo

interface WalletBalanceRepo {

    /**
     * Not a suspend function, so the balance is returned directly as a Double.
     */
    fun getBtcBalance() : Double
}
