/*
 * Exposes fragment.openProfilePhoto as a Function1 object that passes each BlindHandshake straight
 * to the fragment, like OpenProfilePhotoHandler.
 */
package lannerex.list.refs

import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.ListFragment

class OpenProfilePhotoReference(
    private val fragment: ListFragment
): Function1<BlindHandshake, Unit> {
    override fun invoke(handshake: BlindHandshake) {
        fragment.openProfilePhoto(handshake)
    }
}
