/*
 * Loads the recovery words once, when the view model is created, and then checks the user's
 * entries against them in order. wordIndex is the cursor that checkWord, suggestionClicked and
 * nextWord all read. backupViewStateMLD carries suggestions and error flags, clearFieldMLD asks
 * the screen to empty the input, and navigationLD signals that verification is finished.
 */
package me.solvotix.android.presentation.backup.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.wallet.WalletCoreBackUpUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreDictionaryInteractor
import me.solvotix.android.presentation.backup.BackupRouter

class BackupVerificationViewModel(
    private val walletCoreBackUpUseCase: WalletCoreBackUpUseCase,
    private val walletCoreDictionaryInteractor: WalletCoreDictionaryInteractor,
    private val profilePrefs: ProfileRepository
) : BaseViewModel() {

    /**
     * Zero-based position of the word the user must enter next. It only ever moves forward.
     */
    private var wordIndex: Int = 0

    /**
     * Fixed count used for the progress indicators. It is never compared with restoreWords.size.
     */
    val restoreWordsNumber: Int = 12

    val wordsMLD = MutableLiveData<String>()

    val clearFieldMLD = MutableLiveData<Unit>()

    val backupViewStateMLD = MutableLiveData<BackupVerificationViewState>().apply {
        value = BackupVerificationViewState()
    }

    /**
     * Stays empty until the coroutine in init completes. Until then every getOrNull lookup yields
     * null, so no entry can match.
     */
    private var restoreWords: List<String> = listOf()

    init {
        viewModelScope.launch {
            restoreWords = walletCoreBackUpUseCase.execute(Unit)
        }
    }

    fun checkWord(word: String): Boolean {
        // A word passes only if the dictionary offers suggestions for it, the dictionary contains
        // it, and it equals the expected word at wordIndex.
        val contains = walletCoreDictionaryInteractor.suggestions(word).isEmpty()
                .not() && walletCoreDictionaryInteractor.hasWord(word) && word == restoreWords.getOrNull(wordIndex)
        backupViewStateMLD.value = backupViewStateMLD.value?.copy(incorrectWordInputError = !contains)
        return contains
    }

    fun getSuggestions(word: String) {
        val suggestions = walletCoreDictionaryInteractor.suggestions(word)
        // Builds a fresh state, which also clears incorrectWordInputError. Suggestions appear only
        // from two non-blank characters, so "a" gives an empty list while "ab" lists matches.
        backupViewStateMLD.value = BackupVerificationViewState(
            wordProgress = wordIndex,
            suggestions = if (!word.isBlank() && word.length >= 2) suggestions else listOf(),
            wordInputError = !word.isBlank() && suggestions.isEmpty(),
            incorrectWordInputError = false
        )
    }

    fun nextWord() {
        // With 12 words, indexes 0 to 10 advance to the next word. At index 11 the backup date is
        // saved and navigation moves to the finish screen.
        if (wordIndex < restoreWords.size - 1) {
            wordIndex++
            getSuggestions("")
        } else {
            profilePrefs.setLastBackUpDate()
            navigationLD.value = BackupRouter.VerificationToVerificationFinish
        }
    }

    fun suggestionClicked(word: String) {
        if (word == restoreWords.getOrNull(wordIndex)) {
            nextWord()
            clearFieldMLD.value = Unit
        } else {
            // A wrong pick only sets incorrectWordInputError, and wordIndex stays where it is.
            checkWord(word)
        }
    }
}
