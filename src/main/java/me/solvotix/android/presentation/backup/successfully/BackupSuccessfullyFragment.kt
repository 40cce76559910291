/*
 * Shows the backup-complete screen with the nickname supplied by BackupSuccessfullyViewModel and
 * the wallet title. Both the done button and the system back action pop the stack to
 * zalneNiaFragment, so the user cannot step back into the backup screens.
 */
package me.solvotix.android.presentation.backup.successfully

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentBackupSuccessfullyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupSuccessfullyFragment : BaseFragment<FragmentBackupSuccessfullyBinding>() {

    private val viewModel: BackupSuccessfullyViewModel by viewModel()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupSuccessfullyBinding
        get() = FragmentBackupSuccessfullyBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Passing false keeps zalneNiaFragment on the back stack and removes only the backup
            // screens above it.
            doneBtn?.setOnClickListener { findNavController().popBackStack(R.id.zalneNiaFragment, false) }
        }

        // Back returns to the My Solvotix screen instead of the previous backup step
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is registered with viewLifecycleOwner, so it is removed when this
            // fragment's view is destroyed and stops catching back presses after that.
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.zalneNiaFragment, false)
            }
        })

        setupDefaultObservers(viewModel)

        // The nickname is loaded asynchronously when the view model is created, so this text
        // updates only after that load finishes.
        viewModel.userNameLD.observe(viewLifecycleOwner) { userName ->
            binding?.userNameTv?.text = userName
        }

        withBinding {
            // The title is set in code from the wallet string resource each time the view is
            // created.
            wallet.title = getString(R.string.wallet)
        }
    }
}
