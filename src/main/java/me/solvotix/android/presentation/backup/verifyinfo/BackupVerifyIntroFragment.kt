/*
 * Hosts the backup verification intro screen. It disables the system back button while the view
 * exists and sets up the toolbar. It observes the view model's default streams and nickname, and
 * passes each of its three button clicks to a listener object built around this fragment.
 */
package me.solvotix.android.presentation.backup.verifyinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.clicks2.ClickDispatcher
import app.statusui.FragmentClickHandler
import app.ui.listeners.BackupVerifyToolbarInitializer
import app.ui.listeners.ViewClickListener
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentBackupVerifyIntroBinding
import observers.LiveDataObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupVerifyIntroFragment : BaseFragment<FragmentBackupVerifyIntroBinding>() {
    internal val verifyInfoViewModel: BackupVerifyInfoViewModel by viewModel()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupVerifyIntroBinding
        get() = FragmentBackupVerifyIntroBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is enabled and has an empty body, so it consumes back presses. Tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Ignore
                    }
                })

        withBinding(BackupVerifyToolbarInitializer(this))

        setupDefaultObservers(verifyInfoViewModel)

        // Observing with viewLifecycleOwner stops updates when the view is torn down. The
        // Koin-provided view model, with its single profile fetch, outlives view recreation.
        verifyInfoViewModel.userNameLD.observe(viewLifecycleOwner, LiveDataObserver(this))
        withBinding {
            // Inside withBinding, this is the binding, so the fragment is named with a qualified
            // this.
            verifyWordsBtn.setOnClickListener(ClickDispatcher(this@BackupVerifyIntroFragment))
            checkWordsAgainBtn.setOnClickListener(ViewClickListener(this@BackupVerifyIntroFragment))
            cancelBackupBtn.setOnClickListener(FragmentClickHandler(this@BackupVerifyIntroFragment))
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
