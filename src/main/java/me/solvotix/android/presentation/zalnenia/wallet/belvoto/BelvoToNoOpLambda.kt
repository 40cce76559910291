/*
 * Shared callback taking an Int and a Boolean that does nothing, used wherever one must be
 * supplied.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belvoto

object BelvoToNoOpLambda : (Int, Boolean) -> Unit {

    override fun invoke(value: Int, flag: Boolean) {}
}
