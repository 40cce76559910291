/*
 * Shows a help screen about making a backup. Two controls start the same check: a styled link
 * inside the second message and the backup button. If the view model reports that a PIN code is
 * set, a bottom-sheet PIN dialog is shown, and only a correct PIN moves on to the backup words
 * screen. With no PIN set, navigation to that screen happens at once. The Home menu item goes back
 * through the activity's back handling.
 */
package me.solvotix.android.presentation.zalnenia.headline.helpbackup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import bindings.BindingInitializer
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.databinding.FragmentHelpBackupBinding
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpBackupFragment : BaseFragment<FragmentHelpBackupBinding>() {

    private val viewModel: HelpBackupViewModel by viewModel()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpBackupBinding
        get() = FragmentHelpBackupBinding::inflate

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
        }

        // Returns true for every item, not only Home, so any selected menu item is reported as
        // handled.
        return true
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(BindingInitializer(this))
        withBinding {
            val text = getString(R.string.help_backup_message_two)
            val linkText = getString(R.string.help_backup_link_message_two)
            // Passes the full message plus the link text paired with a listener, so tapping the
            // link runs the same PIN check as the button.
            messageTwo.makeStyledLink(
                text,
                linkText to View.OnClickListener { checkPinCode() }
            )
            makeBackupBtn.setOnClickListener { checkPinCode() }
        }
    }

    /**
     * Both branches end at the same navigation target; a set PIN only adds the dialog as a gate
     * before it.
     */
    internal fun checkPinCode() {
        if (viewModel.isSetPinCode()) {
            val pinCodeDialog = BottomSheetPinCodeDialogFragment()
            pinCodeDialog.listener = (object : BottomSheetPinCodeDialogFragment.OnPinCodeListener {
                override fun correctPinEntered() {
                    onBackup()
                }

                // Cancelling does nothing, so the user stays on this help screen.
                override fun canceled() { }

            })
            // Uses childFragmentManager, so this fragment owns the dialog instead of the activity.
            pinCodeDialog.show(childFragmentManager, pinCodeDialog.tag)
        } else {
            findNavController().navigate(ZalneNiaRouter.HelpBackupToBackupWordsFragment.navDirections)
        }
    }

    private fun onBackup() {
        findNavController()
            .navigate(ZalneNiaRouter.HelpBackupToBackupWordsFragment.navDirections)
    }
}
