/*
 * Shows the screen for a failed account restore, with a retry button and a create-account button.
 * In onViewCreated, RestoreFailedToolbarSetup configures the binding before the click listeners
 * are attached. The toolbar home item goes back, and every other menu item is reported as handled
 * too.
 */
package me.solvotix.android.presentation.onboarding.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.fLazy
import me.solvotix.android.databinding.FragmentRestoreAccountFailedBinding
import app.restore.RestoreFailedToolbarSetup

class RestoreFailedFragment : BaseFragment<FragmentRestoreAccountFailedBinding>() {

    /**
     * Read on first access; requireArguments throws if the fragment was started without arguments.
     */
    private val modeLazy = fLazy { RestoreFailedFragmentArgs.fromBundle(requireArguments()).mode }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestoreAccountFailedBinding =
        FragmentRestoreAccountFailedBinding::inflate

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(RestoreFailedToolbarSetup(this))
        withBinding {
            // Both listeners take the fragment itself as their target.
            tryAgainBtn.setOnClickListener(MultiClickListener(this@RestoreFailedFragment))
            createAccountBtn.setOnClickListener(DispatchingClickListener(this@RestoreFailedFragment))
        }
    }

    companion object {
        /**
         * Two distinct integer codes, exposed to other code.
         */
        const val NOT_FOUND = 1
        const val CHECKSUM_ERROR = 2
    }
}
