/*
 * Wraps a MadeProxxingsFragment as a (BlindHandshake) -> Unit callable, so that each invoke passes
 * its handshake to that same fragment.
 */
package app.galvovel

import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment

/**
 * Function reference to MadeProxxingsFragment.openProfilePhoto.
 */
class OpenProfilePhotoRef(private val receiver: MadeProxxingsFragment) :
    (BlindHandshake) -> Unit {
    override operator fun invoke(handshake: BlindHandshake) {
        receiver.openProfilePhoto(handshake)
    }
}
