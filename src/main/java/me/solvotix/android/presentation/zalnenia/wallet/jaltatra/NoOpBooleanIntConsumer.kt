/*
 * Callback taking an Int and a Boolean that ignores both arguments.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

object NoOpBooleanIntConsumer : Function2<Int, Boolean, Unit> {

    override fun invoke(p1: Int, p2: Boolean) {
    }
}
