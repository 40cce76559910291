/*
 * Runs account restore from the entered words through the view model's use case and turns the
 * outcome into navigation or view state. Use-case progress is posted to the restore progress
 * LiveData as an Int. After success, and after the generic error path, -1 is posted, which
 * RestoreProgressBinder treats as leaving busy mode.
 */
package app.restore

import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RestoreAccountUseCase
import me.solvotix.android.presentation.onboarding.StartRouter
import me.solvotix.android.presentation.onboarding.restore.RestoreViewModel

class RestoreAccountExecutor(
    private val words: Array<String>,
    private val viewModel: RestoreViewModel
) {
    suspend fun execute() {
        val result = viewModel.restoreAccountUseCase.execute(
            RestoreAccountUseCase.Input(
                words,
                viewModel.isWalletMode(),
                { progress ->
                    viewModel.mutableRestoreProgress.postValue(progress.toInt())
                }
            )
        )
        when (result) {
            is Output.Success<*> -> {
                // Outside wallet mode the route is RestoreProcessToFensaRia; in wallet mode it is
                // the WhosAround route, and the finish-activity event is also fired.
                if (!viewModel.isWalletMode()) {
                    viewModel.navigationLD.value = StartRouter.RestoreProcessToFensaRia
                } else {
                    viewModel.navigationLD.value =
                        StartRouter.RestoreProcessToWhosAroundFragment
                    viewModel.mutableFinishActivityEvent.value = true
                }
            }
            is Output.Error<*> -> {
                // Errors are checked in priority order, so a checksum error wins over a wrong
                // value when both are present. Both early returns leave execute before the -1
                // below is posted.
                val error =
                    result.errors.firstOrNull { it is ProxError.BackUpChecksumError }
                if (error != null) {
                    viewModel.navigationLD.value =
                        StartRouter.RestoreProcessToRestoreChecksumError
                    return
                }
                val valueError = result.errors.firstOrNull { it is ProxError.ValueIsWrong }
                if (valueError != null) {
                    viewModel.navigationLD.value =
                        StartRouter.RestoreProcessToRestoreFailure
                    return
                }
                // The positional copy sets the state's first two constructor parameters to true; a
                // null state stays null.
                viewModel.mutableViewState.value = viewModel.mutableViewState.value?.copy(
                    true,
                    true
                )
                viewModel.handleStandardErrors(result.errors)
            }
        }
        viewModel.mutableRestoreProgress.postValue(-1)
    }
}
