/*
 * Waits one second as a debounce, then asks the view model whether the nickname is available and
 * writes the answer into the view state. When the nickname is available, it replaces any active
 * registration job with a new one that creates the user. A failed query shows a connection error
 * instead, and any other output is ignored.
 */
package app.startguide

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.onboarding.startguide.StartGuideViewModel
import timber.log.Timber

class NicknameAvailabilityCheck(
    private val nickname: String,
    private val viewModel: StartGuideViewModel
) {

    suspend fun run() {
        Timber.d("checkNicknameAvailable() $nickname start job, debounce...LOG_NICKNAME_ISSUE SIGNATURE_CHECK")
        // Debounce before querying the availability
        delay(1000)
        when (val output = viewModel.isNicknameAvailableUseCase.execute(nickname)) {
            is Output.Success -> {
                val nicknameAvailable = output.result as Boolean
                Timber.d("checkNicknameAvailable() $nickname start job, SUCCESS...nicknameAvailable: $nicknameAvailable LOG_NICKNAME_ISSUE SIGNATURE_CHECK")
                // Five positional flags are passed, with the first and third set to the negated
                // availability; if the current state is null, the value stays null.
                viewModel.mutableViewState.value = viewModel.mutableViewState.value?.copy(
                    !nicknameAvailable,
                    nicknameAvailable,
                    !nicknameAvailable,
                    nicknameAvailable,
                    nicknameAvailable
                )
                val registrationJob = viewModel.registrationJob
                // Cancelling an active job first keeps an earlier registration from running
                // alongside the new one, which is launched in viewModelScope rather than in this
                // coroutine.
                if (registrationJob != null && registrationJob.isActive) {
                    viewModel.registrationJob?.cancel()
                }
                if (nicknameAvailable) {
                    viewModel.registrationJob = viewModel.viewModelScope.launch {
                        viewModel.createUserOrShowError(nickname)
                    }
                }
            }

            is Output.Error -> {
                viewModel.showConnectionError()
                Timber.d("checkNicknameAvailable() $nickname start job, FAILED... LOG_NICKNAME_ISSUE")
            }

            else -> {}
        }
    }
}
