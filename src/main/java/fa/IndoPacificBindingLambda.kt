package fa

import me.solvotix.android.databinding.FragmentIndopacificBitcoinTabBinding

/**
 * Binding callback with no side effects, so any number of calls is harmless.
 */
class IndoPacificBindingLambda : (FragmentIndopacificBitcoinTabBinding) -> Unit {
    override fun invoke(binding: FragmentIndopacificBitcoinTabBinding) {
        // No setup is done on the binding here.
    }
}
