package me.solvotix.android.domain.repo

interface WalletBalanceRepo {

    /**
     * Not a suspend property, so the balance is returned directly as a Double.
     */
    val btcBalance: Double
}
