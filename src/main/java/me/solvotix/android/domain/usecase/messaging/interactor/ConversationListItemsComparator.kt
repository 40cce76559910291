/*
 * Orders conversation items by latest activity: the later of the message date and the draft date.
 * A note without a message uses the stored note-to-self creation time, and any missing time counts
 * as 0.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor

class ConversationListItemsComparator(
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor
) : BaseItemComparator<ConversationListItem>() {
    override fun compare(a: ConversationListItem, b: ConversationListItem): Int {
        // Read once per comparison, not once per sort.
        val dateTimeCreatedNoteToSelf = encryptedPrefsInteractor.getDateTimeCreatedNoteToSelf()
        return maxOf(
            (a.message?.date ?: (if (a.isNote) dateTimeCreatedNoteToSelf else null) ?: 0L),
            a.draft?.date ?: 0L)
            .compareTo(
                maxOf(
                    (b.message?.date
                        ?: (if (b.isNote) dateTimeCreatedNoteToSelf else null)
                        ?: 0L),
                    b.draft?.date ?: 0L
                )
            )
    }
}
