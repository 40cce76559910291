/*
 * A single shared function object that takes a count and a flag, ignores both and returns Unit.
 */
package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

internal object IntBooleanLambda : (Int, Boolean) -> Unit {
    override fun invoke(unreadTransactionsCount: Int, logged: Boolean) {
        // Intentionally does nothing
    }
}
