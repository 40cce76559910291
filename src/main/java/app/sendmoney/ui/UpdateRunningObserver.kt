/*
 * Reacts to an update-running flag on the send-money screen. Once the update is no longer running,
 * it either replays the send-all button click or re-estimates the fee from the current amount and
 * address. In both cases it then waits one second and re-checks the button state.
 */
package app.sendmoney.ui

import app.listeners.read
import kotlinx.coroutines.delay
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import timber.log.Timber

class UpdateRunningObserver(
    private val isUpdateRunning: Boolean,
    private val fragment: SendMoneyFragment
) {

    suspend fun observe() {
        Timber.d("isUpdateRunning observer value: $isUpdateRunning")
        if (!isUpdateRunning) {
            fragment.withBinding {
                if (fragment.viewModel.isSendAllFlowRunning) {
                    buttonSendAll.performClick()
                } else {
                    fragment.viewModel.estimateFee(
                        editTextBtcAmount.read(),
                        editTextRecipientAddress.text.toString()
                    )
                }
            }
        }
        delay(1000)
        fragment.checkButtonState()
    }
}
