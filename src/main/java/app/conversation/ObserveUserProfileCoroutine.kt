/*
 * Loads the user's own profile and, only when one exists, stores it on the view model and starts
 * observing the contact's profile LiveData with a TaggedObserver.
 */
package app.conversation

import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import observers.TaggedObserver

internal object ObserveUserProfileCoroutine {
    suspend fun observeUserProfile(model: ConversationViewModel) {
        val profile = model.profileInteractor.getMyProfile()
        if (profile != null) {
            model.myProfile = profile
            val observer = TaggedObserver(model)
            model.profileLiveData = model.getUserProfileByNameUseCase.execute(model.contactProfile.nickname)
            // observeForever binds the observer to no lifecycle, so profileObserver keeps a handle
            // to it for removal.
            model.profileLiveData?.observeForever(observer)
            model.profileObserver = observer
        }
    }
}
