/*
 * Binding lambda that ignores its FragmentAfricanBitcoinTabBinding and changes no view state.
 */
package solvotix.africanbitcoin.listeners

import me.solvotix.android.databinding.FragmentAfricanBitcoinTabBinding

private object NoOpBindingLambda : (FragmentAfricanBitcoinTabBinding) -> Unit {
    override fun invoke(binding: FragmentAfricanBitcoinTabBinding) {}
}
