/*
 * Drives the screen where the user enters recovery words one at a time and passes that input on to
 * RestoreViewModel. Typed text goes to onNextSymbol. A tapped suggestion or a send action submits
 * a word. A back press removes the last word. All of this is wired in onViewCreated, which also
 * observes the view model's LiveData against viewLifecycleOwner so updates stop when the view is
 * destroyed.
 */
package me.solvotix.android.presentation.onboarding.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ClickDispatcher
import app.observers.LiveDataObserver as ObserversLiveDataObserver
import app.observers.ObserverDispatcher
import app.restore.RestoreToolbarSetup
import app.ui.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.addTextWatcher
import me.solvotix.android.base.ui.ext.setOnSendListener
import me.solvotix.android.databinding.FragmentRestoreAccountBinding
import observers.CallbackObserver
import observers.LiveDataObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestoreFragment : BaseFragment<FragmentRestoreAccountBinding>() {

    companion object {
        private const val DEFAULT_NUMBER = 0
    }
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestoreAccountBinding =
        FragmentRestoreAccountBinding::inflate
    internal val restoreViewModel by viewModel<RestoreViewModel>()

    /**
     * A tapped suggestion is written into the input field and submitted straight away as the next
     * word, so the user does not need to press next.
     */
    internal val suggestionsAdapter = SuggestionsAdapter { word ->
        binding?.wordInput?.setText(word)
        restoreViewModel.onNextWord(word)
    }

    /**
     * Starts disabled, so the dispatcher only calls it after isEnabled becomes true.
     */
    internal val backPressedListener = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            withBinding {
            val visibleProgress = progressIndicator.visibility == View.VISIBLE
            // A word is removed only when no progress indicator is showing and the indicators
            // report progress above DEFAULT_NUMBER (0). Otherwise the back press is swallowed and
            // nothing changes.
            if (!visibleProgress && indicators.getProgress() > DEFAULT_NUMBER) {
                restoreViewModel.onRemovePreviousWord()
            }
            }
        }
    }

    /**
     * The toolbar home button is routed through the activity's back handling. Returning true marks
     * every menu item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(RestoreToolbarSetup(this))
        withBinding {
            wordInput.addTextWatcher { symbol -> restoreViewModel.onNextSymbol(symbol.toString()) }
            suggestionsRV.apply {
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = suggestionsAdapter
            }
            // One indicator is created per expected word, which gives 12 from the view model.
            indicators.setSize(restoreViewModel.restoreWordsNumber)
            nextButton.setOnClickListener(
                ClickDispatcher(this@RestoreFragment, this)
            )
            backBtn.setOnClickListener(MultiClickListener(this@RestoreFragment))
            wordInput.setOnSendListener(NextWordCallback(this@RestoreFragment, this))
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack duplicates.
        requireActivity()
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedListener)

        // The observers below all follow viewLifecycleOwner and are registered on every
        // onViewCreated.
        setupDefaultObservers(restoreViewModel)
        with(restoreViewModel) {
            restoreViewStateLD.observe(viewLifecycleOwner, LiveDataObserver(this@RestoreFragment))
            clearWordEvent.observe(viewLifecycleOwner, CallbackObserver(this@RestoreFragment))
            restoreProgressLD.observe(viewLifecycleOwner, ObserverDispatcher(this@RestoreFragment))
            finishActivityEventLD.observe(
                viewLifecycleOwner, ObserversLiveDataObserver(this@RestoreFragment)
            )
        }
    }

    /**
     * The offline message is shown as an error on the input's parent layout rather than in a
     * separate view.
     */
    override fun showConnectionError() {
        binding?.wordInputParent?.error = getString(R.string.onboarding_restore_offline)
    }
}
