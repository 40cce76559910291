/*
 * Accepts the tab's view binding and makes no changes to it.
 */
package talsavia.support

import me.solvotix.android.databinding.FragmentTalsaViaTabBinding

object BindingInitializer : (FragmentTalsaViaTabBinding) -> Unit {
    override fun invoke(binding: FragmentTalsaViaTabBinding) {
    }
}
