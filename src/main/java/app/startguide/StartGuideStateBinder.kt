/*
 * Applies a NewUserViewState to the start-guide views: input enabling, the lets-go button, the
 * progress indicator and the headline's not-unique error.
 */
package app.startguide

import androidx.core.view.isVisible
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentStartGuideBinding
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import me.solvotix.android.presentation.onboarding.startguide.model.NewUserViewState
import timber.log.Timber

class StartGuideStateBinder(
    private val viewState: NewUserViewState,
    private val fragment: StartGuideFragment
) : (FragmentStartGuideBinding) -> Unit {

    override fun invoke(binding: FragmentStartGuideBinding) {
        binding.editTextHeadline.isEnabled = viewState.inputEnabled
        // The symbol counter is enabled exactly when the headline input is disabled.
        binding.lostSymbolsCount.isEnabled = !viewState.inputEnabled
        Timber.d("letsGoBtn.isEnabled = ${viewState.letsGoBtnEnable}; current VS: ${viewState} LOG_NICKNAME_ISSUE")
        binding.letsGoBtn.isEnabled = viewState.letsGoBtnEnable
        binding.progressIndicator.isVisible = viewState.progressIndicatorVisible
        // When textError is set, the headline's error stays as it was. Otherwise, an unavailable
        // nickname shows the not-unique message and hides the progress indicator and counter,
        // overriding the visibility set above, while an available nickname clears the error.
        if (!viewState.textError) {
            val error = if (!viewState.nicknameAvailable) {
                binding.progressIndicator.isVisible = false
                binding.lostSymbolsCount.isVisible = false
                fragment.getString(R.string.onboarding_create_nickname_nick_not_unique_error)
            } else null
            binding.inputLayoutHeadline.error = error
        }
    }
}
