package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

/**
 * A single shared instance that ignores both arguments.
 */
object IntBooleanNoOpLambda : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, tradeNow: Boolean) {/* Nothing to do here */}
}
