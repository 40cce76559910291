package lannerex.list.refs

import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.ListFragment

/**
 * Passed to LannerexAdapter; it forwards the handshake to fragment.openProfile.
 */
class OpenProfileHandler(
    private val fragment: ListFragment
): Function1<BlindHandshake, Unit> {
    override fun invoke(handshake: BlindHandshake) {
        fragment.openProfile(handshake)
    }
}
