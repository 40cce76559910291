/*
 * Loads the mnemonic once, splits it into words and steps through them by index. Each step
 * publishes a BackupWordsViewState. Stepping past the last word emits a navigation event to the
 * verify intro instead.
 */
package me.solvotix.android.presentation.backup.words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.presentation.backup.BackupRouter

class BackupWordsViewModel(
    private val getMnemonicUseCase: GetMnemonicUseCase
) : BaseViewModel() {

    val restoreWordsNumber = 12

    private val wordsLD = MutableLiveData<BackupWordsViewState>()
    val wordsMLD get() = wordsLD

    private var words = listOf<String>()
    /**
     * Starts at -1 so the first getNextWord after loading shows index 0.
     */
    private var wordIndex = -1

    init {
        viewModelScope.launch {
            // Any result other than Output.Success gives an empty list; for example, "a b c"
            // splits into three words.
            words = (getMnemonicUseCase.execute(Unit) as? Output.Success<String>)
                ?.result
                ?.split(" ")
                .orEmpty()
            getNextWord()
        }
    }

    fun getNextWord() {
        // With 12 words, index 11 fails this check, so the next call navigates. With an empty
        // list, the first call navigates at once.
        if (wordIndex < words.size - 1) {
            wordIndex ++
            wordsLD.value = BackupWordsViewState(
                wordProgress = wordIndex,
                word = words[wordIndex]
            )
        } else {
            navigationLD.value = BackupRouter.WordsToVerifyIntro
        }
    }

    fun getPrevWord() {
        // At index 0 nothing changes; the fragment handles leaving the flow.
        if (wordIndex > 0) {
            wordIndex --
            wordsLD.value = BackupWordsViewState(
                wordProgress = wordIndex,
                word = words[wordIndex]
            )
        }
    }

}
