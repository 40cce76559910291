/*
 * Shows the settings list. Its Koin view model is wired to the fragment's default observers before
 * binders, each given this fragment, set up the toolbar and rows. Home pops the navigation back
 * stack, and openPermissions opens the system details page for this app.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.settings.clicklisteners.SettingsBindingInitializer
import app.settings.clicklisteners.SettingsToolbarBinder
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.databinding.FragmentSettingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    /**
     * Koin's viewModel() creates it lazily on first access, here in onViewCreated, and keeps it
     * for this fragment across configuration changes.
     */
    val settingsVM: SettingsViewModel by viewModel()
    val memoryLogLevelStorage: InMemoryLogLevelStorage by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(settingsVM)
        withBinding(SettingsToolbarBinder(this))
        withBinding(SettingsBindingInitializer(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        return true
    }

    /** Opens the system screen of this app, where its permissions are changed. */
    fun openPermissions() {
        // The "package" scheme with this app's package name points the details screen at this app;
        // requireContext throws if the fragment is not attached.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", requireContext().packageName, null))
        )
    }
}
