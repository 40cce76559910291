/*
 * A single shared function object that accepts the tab's binding wherever a binding callback is
 * required.
 */
package app.wallet.latinbitcoin

import me.solvotix.android.databinding.FragmentLatinBitcoinTabBinding

object LatinBitcoinBindingLambda : (FragmentLatinBitcoinTabBinding) -> Unit {
  // Does nothing with the binding
  override fun invoke(binding: FragmentLatinBitcoinTabBinding) { }
}
