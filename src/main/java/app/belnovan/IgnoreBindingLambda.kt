/*
 * Supplies a binding callback that does nothing, for callers that must pass one.
 */
package app.belnovan

import me.solvotix.android.databinding.FragmentBelnoVanTabBinding

/**
 * Игнорируем биндинг
 */
typealias IgnoreBindingLambda = (FragmentBelnoVanTabBinding) -> Unit

val ignoreBinding: IgnoreBindingLambda = {}
