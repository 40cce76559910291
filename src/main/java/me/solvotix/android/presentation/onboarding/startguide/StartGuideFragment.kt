/*
 * Runs the onboarding start-guide screen, where the user types a headline, and adapts the window
 * while the screen is shown. onViewCreated saves the activity's soft-input mode, switches to
 * resize mode and draws edge to edge; onDestroyView undoes both. Each text change cleans the
 * headline to at most 10 characters from a-z and 0-9, then updates the remaining-character
 * counter, the helper text and the button's enabled state. View state from the view model is
 * handed to StartGuideStateBinder through the binding, and showConnectionError puts an offline
 * message on the input field when the current state has a text error.
 */
package me.solvotix.android.presentation.onboarding.startguide

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import app.click.DispatchingClickListener
import app.startguide.HeadlineFocusListener
import app.startguide.HeadlineKeyListener
import app.startguide.StartGuideStateBinder
import app.statusui.FragmentClickHandler
import app.ui.link.ClickDispatcher
import app.ui.listeners.MultiClickListener
import app.ui.listeners.ViewClickListener
import me.solvotix.android.BuildConfig
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.addKeyboardInsetListener
import me.solvotix.android.base.ui.ext.doOnApplyWindowInsets
import me.solvotix.android.base.ui.ext.makeLinks
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.ext.shakeView
import me.solvotix.android.base.util.WindowSoftInputModeManager
import me.solvotix.android.databinding.FragmentStartGuideBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class StartGuideFragment : BaseFragment<FragmentStartGuideBinding>() {
    val viewModel: StartGuideViewModel by viewModel()
    private val windowSoftInputModeManager: WindowSoftInputModeManager by inject()
    private val sharedViewModel: SolvotixSharedViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated, so the text listener may only vibrate once the view exists;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vibrator: Vibrator

    companion object {
        // Vibration duration for input errors
        const val VIBRATION_MILLISECONDS = 100L
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStartGuideBinding = FragmentStartGuideBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
        // Reverses the saveMode/setMode pair in onViewCreated, so the activity gets back the
        // soft-input mode it had before this screen.
        windowSoftInputModeManager.restoreMode()
        // Undoes the edge-to-edge setting made in onViewCreated; otherwise later screens would
        // draw under the system bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        withBinding {
            // override keyboard settings for the fragment
            windowSoftInputModeManager.saveMode(requireActivity().window)
            // With resize mode, the keyboard shrinks the layout instead of panning it, which the
            // keyboard inset listener on rootLayout relies on.
            windowSoftInputModeManager.setMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // for handling vibrations in case of errors
            vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // set paddings for navigation bar keyboard
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            topLogo.doOnApplyWindowInsets(StartGuideTopLogoInsets(this@withBinding))
            textViewTos.doOnApplyWindowInsets(StartGuideBottomPaddingInsets)
            rootLayout.addKeyboardInsetListener(StartGuideRootLayoutCallback(this@withBinding))

            // Called only after the window and inset setup, still inside withBinding.
            super.onViewCreated(view, savedInstanceState)

            setupDefaultObservers(viewModel)

            restoreLink.makeStyling(getString(R.string.onboarding_start_guide_text_restore), getString(R.string.onboarding_start_guide_text_link_restore), color = R.color.gold)
            restoreLink.setOnClickListener(DispatchingClickListener(this@StartGuideFragment))

            // Starts at the maximum of 10, which matches an empty headline.
            lostSymbolsCount.text = "10"

            // handle headline text changing: keep only [a-z0-9] and at most 10 characters
            editTextHeadline.doOnTextChanged { text, _, _, _ ->
                Timber.d("doOnTextChanged() $text LOG_NICKNAME_ISSUE")
                // Removes every run of characters outside lowercase a-z and 0-9, for example
                // "Ab-c1" becomes "bc1".
                val filtered = Regex("[^a-z0-9]+").replace(text.toString(), "")
                if (filtered != text.toString()) {
                    // setText fires this listener again with the cleaned text; that pass finds
                    // nothing to remove, so it does not loop.
                    editTextHeadline.setText(filtered)
                    // Moves the cursor to the end, because setText would otherwise reset it.
                    editTextHeadline.setSelection(editTextHeadline.text.length)
                }
                var length = filtered.length
                // For a 12-character result such as "abcdefghijkl", the phone vibrates, the
                // counter shakes and the field is cut to "abcdefghij". The counter then reads 0.
                if (length > 10) {
                    vibrator.vibrate(VIBRATION_MILLISECONDS)
                    lostSymbolsCount.shakeView()
                    length--
                    editTextHeadline.setText(filtered.substring(0, 10))
                    editTextHeadline.setSelection(10)
                    length = 10
                } else {
                    // The error is cleared only when the text is within the limit. The re-entry
                    // from the truncating setText also lands here.
                    inputLayoutHeadline.error = null
                }
                // Shows the input hint while the field is empty, and the maximum-size text once
                // any character is present.
                inputLayoutHeadline.helperText = getString(
                        if (length == 0) R.string.onboarding_start_guide_edit_helper_text
                        else R.string.onboarding_start_guide_text_size_max
                )
                // For example, 7 characters give a counter of "3".
                lostSymbolsCount.text = (10 - length).toString()
                letsGoBtn.isEnabled = filtered.isNotEmpty()
            }
            editTextHeadline.setOnFocusChangeListener(HeadlineFocusListener(this@withBinding))
            editTextHeadline.setOnKeyListener(HeadlineKeyListener(this@withBinding, this@StartGuideFragment))
            // In wallet mode the headline field cannot take focus.
            editTextHeadline.isFocusable = !viewModel.isWalletMode()

            // make terms of use and privacy policy link
            textViewTos.makeLinks(getString(R.string.onboarding_terms_and_conditions_text),
                    Pair(getString(R.string.onboarding_terms_and_conditions_privacy_policy_link_label), ViewClickListener(this@StartGuideFragment)),
                    Pair(getString(R.string.onboarding_terms_and_conditions_terms_of_use_link_label), FragmentClickHandler(this@StartGuideFragment)),
                    false,
                    false,
                    color = R.color.gold
            )

            letsGoBtn.setOnClickListener(ClickDispatcher(this@StartGuideFragment, this@withBinding))
            // The multi-click listener on the logo is attached only for build flavors other than
            // "prod".
            if (BuildConfig.FLAVOR != "prod")
                topLogo.setOnClickListener(MultiClickListener(this@StartGuideFragment))
        }
        subscribeObservers()
    }

    private fun subscribeObservers() {
        sharedViewModel.setIsFromOnboarding(true)

        // Observed with viewLifecycleOwner, so updates stop at onDestroyView. Each state is
        // applied through StartGuideStateBinder on the binding.
        viewModel.viewStateLD.observe(viewLifecycleOwner) { s -> withBinding(StartGuideStateBinder(s, this@StartGuideFragment)) }

        viewModel.fakeLocationMapEvent.observe(viewLifecycleOwner) {
            viewModel.openFakeLocationMap()
        }
    }

    /**
     * Hides the progress indicator and the counter. The offline message is set only when the
     * current state exists and has textError; a null state shows nothing.
     */
    override fun showConnectionError() {
        withBinding {
            progressIndicator.isVisible = false
            lostSymbolsCount.isVisible = false
            viewModel.viewStateLD.value?.let {
                if (it.textError) {
                    val message = getString(R.string.onboarding_create_nickname_offline_error)
                    inputLayoutHeadline.error = message
                }
            }
        }
    }
}
