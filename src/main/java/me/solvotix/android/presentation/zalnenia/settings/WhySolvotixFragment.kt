/*
 * Shows the why-Solvotix text with the user's nickname in it. The Koin view model is tied to the
 * default observers, and a binder sets up the toolbar. Each nickname the view model emits is
 * formatted into why_solvotix_text and put in the text view.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.settings.clicklisteners.WhySolvotixToolbarBinder
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentWhySolvotixBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhySolvotixFragment : BaseFragment<FragmentWhySolvotixBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWhySolvotixBinding
        get() = FragmentWhySolvotixBinding::inflate

    val viewModel: WhySolvotixViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(viewModel)
        withBinding(WhySolvotixToolbarBinder(this))
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. binding?.
        // skips an update if the binding is already gone, and a null nickname is formatted as an
        // empty string.
        viewModel.nicknameLD.observe(viewLifecycleOwner) { nickname ->
            binding?.text?.text = getString(R.string.why_solvotix_text, nickname.orEmpty())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        return true
    }
}
