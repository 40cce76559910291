package me.solvotix.android.presentation.zalnenia.wallet.dravitec

/**
 * (Int, Boolean) callback that ignores both arguments; one shared instance.
 */
class IgnoredArgsLambda private constructor() : (Int, Boolean) -> Unit {

    override fun invoke(count: Int, isSuccessfully: Boolean) {
    }

    companion object {
        val instance = IgnoredArgsLambda()
    }
}
