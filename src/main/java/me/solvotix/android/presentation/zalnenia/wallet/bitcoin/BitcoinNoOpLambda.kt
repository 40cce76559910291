/*
 * Shared callback taking an Int and a Boolean that ignores both values and does nothing.
 */
package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

object BitcoinNoOpLambda : (Int, Boolean) -> Unit {

    override fun invoke(value: Int, flag: Boolean) {}
}
