/*
 * Shows the backup verification screen, where the user types the recovery words one at a time and
 * picks from a horizontal row of dictionary suggestions. Text edits and suggestion taps go to
 * BackupVerificationViewModel. The view model's LiveData streams come back through observers bound
 * to viewLifecycleOwner. Each non-null view state is applied to the binding through
 * BackupVerificationViewStateBinder. All setup runs in onViewCreated, once the binding exists.
 */
package me.solvotix.android.presentation.backup.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.verification.BackupVerificationInsetsListener
import app.backup.verification.BackupVerificationToolbarSetup
import app.backup.verification.BackupVerificationStateBinder as BackupVerificationViewStateBinder
import app.click.DispatchingClickListener
import app.observers.LiveDataObserver
import app.ui.link.ClickDispatcher
import observers.CallbackObserver
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.addTextWatcher
import me.solvotix.android.databinding.FragmentBackupVerificationBinding
import me.solvotix.android.presentation.onboarding.restore.SuggestionsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupVerificationFragment :
    BaseFragment<FragmentBackupVerificationBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupVerificationBinding
        get() = FragmentBackupVerificationBinding::inflate

    internal val backupVerificationVM by viewModel<BackupVerificationViewModel>()

    /**
     * Tapping a suggestion first puts that word in the input and then reports it to the view
     * model, which decides whether it matches the expected word.
     */
    internal val suggestionsAdapter = SuggestionsAdapter { word ->
        withBinding {
            wordInput.setText(word)
            // Moves the cursor to the end of the inserted word, for example to position 5 for a
            // five-letter word.
            wordInput.setSelection(word.length)
        }
        backupVerificationVM.suggestionClicked(word)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, BackupVerificationInsetsListener(this))
        withBinding(BackupVerificationToolbarSetup(this))
        withBinding {
            suggestions.apply {
                itemAnimator = DefaultItemAnimator()
                // Horizontal orientation so the suggestions scroll as a single row under the
                // input.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = suggestionsAdapter
            }
            // The indicator count comes from the fixed restoreWordsNumber, not from the loaded
            // word list.
            indicators.setSize(backupVerificationVM.restoreWordsNumber)
            // Each edit sends the full current text, so suggestions and error flags are recomputed
            // from scratch.
            wordInput.addTextWatcher {
                backupVerificationVM.getSuggestions(it.toString())
            }
            nextButton.setOnClickListener(ClickDispatcher(this@BackupVerificationFragment, this))
            backBtn.setOnClickListener(DispatchingClickListener(this@BackupVerificationFragment))

            setupDefaultObservers(backupVerificationVM)
            backupVerificationVM.wordsMLD.observe(viewLifecycleOwner, CallbackObserver(this))
            // Goes through showViewState so that null values are dropped in one place.
            backupVerificationVM.backupViewStateMLD.observe(viewLifecycleOwner, Observer { showViewState(it) })
            backupVerificationVM.clearFieldMLD.observe(viewLifecycleOwner, LiveDataObserver(this))
        }
    }

    internal fun showViewState(state: BackupVerificationViewState?) {
        // A null state leaves the current view untouched.
        state ?: return
        withBinding(BackupVerificationViewStateBinder(state, this))
    }

    /**
     * Home triggers the activity's back handling. Returning true marks every item as handled,
     * including ones not matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
        }
        return true
    }

}
