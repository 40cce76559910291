package lannerex.list.refs

import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.ListFragment

/**
 * Passed to LannerexAdapter; it forwards the handshake to fragment.startChat.
 */
class StartChatHandler(
    private val fragment: ListFragment
): Function1<BlindHandshake, Unit> {
    override fun invoke(handshake: BlindHandshake) {
        fragment.startChat(handshake)
    }
}
