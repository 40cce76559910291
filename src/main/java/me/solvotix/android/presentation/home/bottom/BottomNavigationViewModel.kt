/*
 * Holds bottom-navigation UI state as LiveData: views report clicks, selections and show or hide
 * requests through the public methods, which write private mutable holders exposed read-only. The
 * backup-required and unread-count streams are derived once in init by mapping repository and
 * interactor LiveData.
 */
package me.solvotix.android.presentation.home.bottom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.home.BackUpRequiredFunction
import app.home.UnreadChatsFunction
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor

class BottomNavigationViewModel(
    internal val profilePrefs: ProfileRepository,
    private val messageRepo: MessageRepo,
    unreadConversationsCountInteractor: UnreadConversationsCountInteractor
) : BaseViewModel() {

    private val selectedItemMutable = MutableLiveData<Int>()
    private val homeNavigationMutable = MutableLiveData<Int>()
    private val needHideMutable = MutableLiveData<Boolean>()
    val backUpReminderDialogEvent = LiveEvent<Boolean>()

    val backUpRequiredLD: LiveData<Boolean>
    val unreadCountLD: LiveData<Int>
    /**
     * The getter returns the same mutable instance typed as LiveData, so observers see every write
     * made by the methods below.
     */
    val selectedItemLD: LiveData<Int> get() = selectedItemMutable
    val homeNavigationLD: LiveData<Int> get() = homeNavigationMutable
    val needHideLD: LiveData<Boolean> get() = needHideMutable

    init {
        val lastBackUpLD = profilePrefs.lastBackUpDateLD
        // Transformations.map runs its function only while the result has an active observer; here
        // the function is built with this view model.
        backUpRequiredLD = Transformations.map(lastBackUpLD, BackUpRequiredFunction(this))
        unreadCountLD = Transformations.map(
            unreadConversationsCountInteractor.conversationsLD,
            UnreadChatsFunction
        )
    }

    fun showBottomMenu() {
        needHideMutable.value = false
    }

    fun hideBottomMenu() {
        // True means hidden; setting value must happen on the main thread, since
        // MutableLiveData.setValue asserts that.
        needHideMutable.value = true
    }

    fun onItemClick(position: Int) {
        // LiveData does not filter repeats, so clicking the same position again re-emits it to
        // observers.
        homeNavigationMutable.value = position
    }

    fun onItemSelected(position: Int) {
        selectedItemMutable.value = position
    }
}
