/*
 * Exposes fragment.openProfile as a Function1 object that hands each BlindHandshake directly to
 * the fragment, like OpenProfileHandler.
 */
package lannerex.list.refs

import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.ListFragment

class OpenProfileReference(
    private val fragment: ListFragment
): Function1<BlindHandshake, Unit> {
    override fun invoke(handshake: BlindHandshake) {
        fragment.openProfile(handshake)
    }
}
