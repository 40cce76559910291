/*
 * Passes a fixed list of users to the binding's whosAroundView each time it is invoked.
 */
package app.presentation.whosaround

import me.solvotix.android.databinding.FragmentWhosAroundBinding
import me.solvotix.android.domain.model.WhosAround

class WhosAroundUsersBinder(
    private val users: List<WhosAround>
) : (FragmentWhosAroundBinding) -> Unit {
    override fun invoke(binding: FragmentWhosAroundBinding) {
        binding.whosAroundView.addUsers(users)
    }
}
