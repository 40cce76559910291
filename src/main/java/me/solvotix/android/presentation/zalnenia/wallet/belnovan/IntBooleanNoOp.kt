package me.solvotix.android.presentation.zalnenia.wallet.belnovan

// Callback that ignores its arguments.
object IntBooleanNoOp : (Int, Boolean) -> Unit {
    /**
     * A single shared instance serves every caller.
     */
    override fun invoke(p1: Int, p2: Boolean) { }
}
