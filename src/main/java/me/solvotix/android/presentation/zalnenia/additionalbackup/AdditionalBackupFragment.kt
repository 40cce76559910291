/*
 * Shows the additional-backup screen and sends the user to the backup words screen, asking for the
 * PIN first when one is stored. onViewCreated sets up the toolbar, observers and click listeners.
 * The fragment reads the user name and the PIN state from AdditionalBackupViewModel. checkPinCode
 * is public, so it can be started from outside this class.
 */
package me.solvotix.android.presentation.zalnenia.additionalbackup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.backup.AdditionalBackupToolbarSetup
import app.backup.BackupCheckListener
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentAdditionalBackupBinding
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.observers.ObserverDispatcher
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener

class AdditionalBackupFragment : BaseFragment<FragmentAdditionalBackupBinding>() {

    private val viewModel: AdditionalBackupViewModel by viewModel()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdditionalBackupBinding
        get() = FragmentAdditionalBackupBinding::inflate

    /**
     * Returns true for every item, so no selection reaches other handlers. Only the home (up) item
     * does anything, and it hands off to the activity's back handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
        }
        return true
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(AdditionalBackupToolbarSetup(this))
        // The base observers are attached before the name observer. The name LiveData may already
        // hold a value, and it is delivered once the view lifecycle is started.
        setupDefaultObservers(viewModel)
        viewModel.userNameLD.observe(viewLifecycleOwner, ObserverDispatcher(this))
        withBinding {
            checkbox.setOnCheckedChangeListener(BackupCheckListener(this))
            messageCheckbox.setOnClickListener(MultiClickListener(this))
            makeBackupBtn.setOnClickListener(DispatchingClickListener(this@AdditionalBackupFragment))
        }
    }

    // Asks for the PIN first when one is set, otherwise opens the backup words directly
    fun checkPinCode(){
        if(viewModel.isSetPinCode()){
            // The dialog is shown on the child fragment manager, so it belongs to this fragment
            // rather than to the activity.
            val dialog = BottomSheetPinCodeDialogFragment()
            dialog.listener = (object :BottomSheetPinCodeDialogFragment.OnPinCodeListener{
                override fun correctPinEntered() {
                    onBackup()
                }
                // Cancelling leaves the user on this screen. Only a correct PIN moves on, through
                // onBackup.
                override fun canceled() {

                }
            })
            dialog.show(childFragmentManager, dialog.tag)
        } else {
            findNavController().navigate(ZalneNiaRouter.AdditionalBackupToBackupWordsFragment.navDirections)
        }
    }

    private fun onBackup() {
        findNavController().navigate(ZalneNiaRouter.AdditionalBackupToBackupWordsFragment.navDirections)
    }
}
