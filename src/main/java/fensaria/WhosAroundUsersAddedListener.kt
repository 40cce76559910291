/*
 * Appends each received list of WhosAround users to the fragment's whosAroundView, and skips the
 * list silently when the binding is null.
 */
package fensaria

import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaFragment

class WhosAroundUsersAddedListener(
    private val fragment: FensaRiaFragment
) : (List<WhosAround>) -> Unit {
    override fun invoke(users: List<WhosAround>) {
        fragment.binding?.whosAroundView?.addUsers(users)
    }
}
