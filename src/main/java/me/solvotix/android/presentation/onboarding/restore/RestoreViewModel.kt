/*
 * Collects twelve recovery words, checks each against the dictionary interactor, and starts an
 * account restore once all twelve are in. onNextSymbol updates suggestions and the error and next
 * flags for the partial word. onNextWord appends a valid word, asks the screen to clear the input,
 * rebuilds the view state and launches RestoreAccountExecutor at twelve words.
 * onRemovePreviousWord pops the last word. The state shared between these calls is enteredWords
 * plus mutable LiveData that is exposed read-only through the *LD getters.
 */
package me.solvotix.android.presentation.onboarding.restore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.restore.RestoreAccountExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.domain.usecase.RestoreAccountUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreDictionaryInteractor

class RestoreViewModel(
    private val walletCoreDictionaryInteractor: WalletCoreDictionaryInteractor,
    internal val restoreAccountUseCase: RestoreAccountUseCase
) : BaseViewModel() {

    val restoreWordsNumber = 12

    internal val mutableViewState = MutableLiveData<RestoreViewState>()
    internal val mutableFinishActivityEvent = MutableLiveData(false)
    private val finishActivityEvent: LiveData<Boolean> = mutableFinishActivityEvent
    private var restoreJob: Job? = null
    /**
     * Holds -1 until a restore begins, then is reset to 0 each time one starts.
     */
    internal val mutableRestoreProgress = MutableLiveData<Int>().apply { value = -1 }

    private val restoreViewState: LiveData<RestoreViewState> = mutableViewState
    private val restoreProgress: LiveData<Int> = mutableRestoreProgress
    val clearWordEvent = LiveEvent<Boolean>()


    /**
     * Holds at most restoreWordsNumber entries, which onNextWord enforces.
     */
    private val enteredWords = ArrayList<String>(restoreWordsNumber)


    val restoreViewStateLD: LiveData<RestoreViewState>
        get() = restoreViewState

    val restoreProgressLD: LiveData<Int>
        get() = restoreProgress

    val finishActivityEventLD: LiveData<Boolean>
        get() = finishActivityEvent

    init {
        mutableViewState.value = RestoreViewState()
    }

    fun onNextSymbol(part: String) {
        val suggestions = walletCoreDictionaryInteractor.suggestions(part)
        val value = mutableViewState.value
        // Input shorter than two characters shows no suggestions, so "a" gives an empty list while
        // "ab" may not. Next is enabled only when the text is itself a dictionary word with
        // suggestions. Any non-blank text without suggestions sets the error.
        val viewState = value?.copy(
            suggestions = if (part.isBlank() || part.length < 2) listOf() else suggestions,
            nextEnabled = suggestions.isNotEmpty() && walletCoreDictionaryInteractor.hasWord(part),
            // to turn on and off the error
            wordInputError = part.isNotBlank() && suggestions.isEmpty()
        )
        mutableViewState.value = viewState
    }

    fun onNextWord(word: String) {
        val isValid = walletCoreDictionaryInteractor.hasWord(word)
        // A rejected word leaves enteredWords untouched and only flags the error.
        if (!isValid) {
            val value = mutableViewState.value
            mutableViewState.value = value?.copy(wordInputError = true, nextEnabled = false)
            return
        }

        // When all twelve are already present, the last word is replaced, keeping the list at
        // twelve.
        if (enteredWords.size == restoreWordsNumber) enteredWords.removeAt(restoreWordsNumber - 1)
        enteredWords.add(word)

        val wordProgress = enteredWords.size
        val restorePossible = wordProgress == restoreWordsNumber
        // The value is true after words 1–11 and false after the twelfth.
        clearWordEvent.value = !restorePossible
        // This is a fresh state, so suggestions and the error are dropped, and input is disabled
        // once restore is possible.
        val viewState = RestoreViewState(
            wordProgress = wordProgress,
            inputEnabled = !restorePossible
        )
        mutableViewState.value = viewState

        if (restorePossible) {
            // reset restore progress before restoring
            mutableRestoreProgress.value = 0
            // An earlier restore is cancelled so that only one job runs at a time.
            if (restoreJob?.isActive == true) {
                restoreJob?.cancel()
            }
            // toTypedArray copies the list, so later edits to enteredWords do not reach the
            // running restore.
            val words = enteredWords.toTypedArray()
            restoreJob = viewModelScope.launch {
                RestoreAccountExecutor(words, this@RestoreViewModel).execute()
            }
        }
    }

    fun onRemovePreviousWord() {
        // Requires at least one word, because on an empty list lastIndex is -1 and removeAt
        // throws.
        enteredWords.removeAt(enteredWords.lastIndex)
        clearWordEvent.value = true
        // Rebuilding from defaults re-enables input and clears suggestions and the error.
        mutableViewState.value = RestoreViewState(wordProgress = enteredWords.size)
    }

    companion object
}
