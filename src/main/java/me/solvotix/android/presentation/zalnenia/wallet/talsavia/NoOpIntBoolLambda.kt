/*
 * Shared singleton (Int, Boolean) callback that ignores both arguments and does nothing.
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

object NoOpIntBoolLambda : (Int, Boolean) -> Unit {

    override fun invoke(count: Int, isSuccessfully: Boolean) {

    }
}
