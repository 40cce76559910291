/*
 * Abstract holder whose subclasses supply a LiveData of conversation status.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import androidx.lifecycle.LiveData
import me.solvotix.android.data.dto.ConversationStatus

abstract class ConversationStatusInteractor {
    abstract val conversationStatusLiveData: LiveData<ConversationStatus>
}
