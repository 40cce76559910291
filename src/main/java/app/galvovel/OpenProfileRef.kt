/*
 * Wraps a MadeProxxingsFragment as a (BlindHandshake) -> Unit callable, so that each invoke passes
 * its handshake to that fragment.
 */
package app.galvovel

import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment

/**
 * Function reference to MadeProxxingsFragment.openProfile.
 */
class OpenProfileRef(private val receiver: MadeProxxingsFragment) :
    (BlindHandshake) -> Unit {
    override operator fun invoke(handshake: BlindHandshake) {
        receiver.openProfile(handshake)
    }
}
