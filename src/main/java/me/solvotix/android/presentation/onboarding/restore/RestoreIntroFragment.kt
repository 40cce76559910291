/*
 * Shows the restore intro screen: it inflates its binding, hands the toolbar to
 * RestoreIntroToolbarSetup, and routes let's-go taps through a DispatchingClickListener that holds
 * this fragment. The toolbar's home item runs the activity's back handling.
 */
package me.solvotix.android.presentation.onboarding.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.restore.RestoreIntroToolbarSetup
import app.ui.listeners.DispatchingClickListener
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentRestoreAccountIntroBinding

/**
 * Explains the restore from words; "let's go" opens the restore process.
 */
class RestoreIntroFragment : BaseFragment<FragmentRestoreAccountIntroBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestoreAccountIntroBinding =
        FragmentRestoreAccountIntroBinding::inflate

    /**
     * Returns true for every item, so this fragment reports any menu item it receives as handled.
     */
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
        withBinding(RestoreIntroToolbarSetup(this))
        withBinding {
            // The label is needed because inside this block `this` is the binding, whose views are
            // reached unqualified.
            letsGoBtn.setOnClickListener(DispatchingClickListener(this@RestoreIntroFragment))
        }
    }
}
