/*
 * Shows the backup mnemonic one word at a time. It observes the view model's word state and sizes
 * the progress indicators from its fixed word count. The system back press and the toolbar home
 * item both lead back to zalneNiaFragment, the back press only when the first word (progress 0) is
 * on screen. On any later word, back instead asks the view model for the previous word, which
 * republishes the state the fragment already observes. The view model is resolved lazily on first
 * read of viewModelLazy.value.
 */
package me.solvotix.android.presentation.backup.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.click.DispatchingClickListener as InfoClickListener
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentBackupWordsBinding
import app.observers.TaggedObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import backup.words.ui.BackupWordsToolbarSetup
import kotlin.LazyThreadSafetyMode

class BackupWordsFragment: BaseFragment<FragmentBackupWordsBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupWordsBinding
        get() = FragmentBackupWordsBinding::inflate
    /**
     * LazyThreadSafetyMode.NONE does no synchronization, so this must only be read from one
     * thread.
     */
    internal val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<BackupWordsViewModel>() }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Passing false keeps zalneNiaFragment on the stack and pops only the destinations
            // above it.
            findNavController().popBackStack(R.id.zalneNiaFragment, false)
        }
        // Returns true for every item, so any menu item counts as handled, not only home.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDefaultObservers(viewModelLazy.value)

        // Tied to viewLifecycleOwner, so the callback is removed with the view; it is created
        // enabled and intercepts every back press while registered.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On the first word leave the backup flow, otherwise step back one word
                    val wordsState = viewModelLazy.value.wordsMLD.value
                    // A null state before the mnemonic loads falls through to getPrevWord, which
                    // does nothing while the index is below 1.
                    if (wordsState != null && wordsState.wordProgress == 0) {
                        findNavController().popBackStack(R.id.zalneNiaFragment, false)
                    } else {
                        viewModelLazy.value.getPrevWord()
                    }
                }
            }
        )

        withBinding(
            BackupWordsToolbarSetup(this)
        )

        withBinding {
            // Sized from the fixed restoreWordsNumber (12), not from how many words were actually
            // loaded.
            indicators.setSize(viewModelLazy.value.restoreWordsNumber)

            buttonNext.setOnClickListener(MultiClickListener(this@BackupWordsFragment))

            viewModelLazy.value.wordsMLD.observe(
                viewLifecycleOwner,
                TaggedObserver(this, this@BackupWordsFragment)
            )

            blockHint.setOnClickListener(DispatchingClickListener(this@BackupWordsFragment))

            infoBtn.setOnClickListener(
                InfoClickListener(
                    this@BackupWordsFragment
                )
            )
        }
    }

}
