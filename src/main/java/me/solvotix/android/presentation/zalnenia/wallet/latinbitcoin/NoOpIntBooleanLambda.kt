/*
 * Accepts an int and a boolean and does nothing; the transactions adapter receives it as its
 * loadMoreData callback.
 */
package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

object NoOpIntBooleanLambda : (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean) {

    }
}
