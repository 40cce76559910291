/*
 * Saves a handshake through the list data source. An id of 0 is treated as unsaved, so the
 * handshake is created between the source's stored handshake source and target; any other id is
 * updated with false.
 */
package welnetra

import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource

class HandshakeDispatcher(private val source: SolvotixListUiStateDataSource) {
    suspend operator fun invoke(handshake: BlindHandshake) =
        if (handshake.id == 0L)
            source.createHandshake(source.handshakeSource, handshake, source.handshakeTarget)
        else source.updateHandshake(handshake, false)
}
