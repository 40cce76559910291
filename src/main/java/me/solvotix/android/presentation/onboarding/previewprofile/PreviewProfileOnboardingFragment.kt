/*
 * Fragment for the onboarding profile preview. On view creation it wires up three buttons. Back
 * and edit both pop back to the previous screen, while meetTheWorld hands the next step to the
 * view model. It registers the base observers and an observer of the preview state bound to the
 * view lifecycle. The setters below fill the headline, link and message views from given strings.
 */
package me.solvotix.android.presentation.onboarding.previewprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.util.removeLinkPrefix
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentPreviewProfileOnboardingBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel

import observers.LiveDataObserver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewProfileOnboardingFragment :
    BaseFragment<FragmentPreviewProfileOnboardingBinding>() {

    /**
     * Scoped to this fragment through Koin.
     */
    internal val viewModel by viewModel<PreviewProfileOnboardingViewModel>()
    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance.
     */
    internal val sharedViewModel by activityViewModels<SolvotixSharedViewModel>()
    /**
     * Resolved from Koin when the fragment is constructed.
     */
    internal val avatarProvider: AvatarProvider = get()
    /**
     * Handed to BaseFragment as the generated inflate function for this screen's binding.
     */
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreviewProfileOnboardingBinding
        get() = FragmentPreviewProfileOnboardingBinding::inflate

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            backBtn.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // Editing is done on the previous screen, so this goes back the same way as the back
            // button.
            editSolvotixBtn.setOnClickListener {
                requireActivity().onBackPressed()
            }

            meetTheWorldBtn.setOnClickListener {
                // On to the permission check.
                viewModel.meetTheWorld()
            }
        }

        setupDefaultObservers(viewModel)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and restart with
        // a new view.
        viewModel.getPreviewStateLD().observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    // Shows the headline, or hides its view when there is none
    internal fun setHeadline(headline: String) {
        // Only the text is set here; a view hidden by an earlier empty value stays hidden. If the
        // binding is null, nothing happens.
        if (headline.isNotEmpty()) {
            binding?.textViewHeadline?.text = headline
        } else {
            binding?.textViewHeadline?.gone()
        }
    }

    // Shows the link without its prefix, or hides its view when there is none
    internal fun setLink(link: String) {
        // An empty link hides the view instead of showing an empty line.
        if (link.isNotEmpty()) {
            binding?.textViewLink?.text = link.removeLinkPrefix()
        } else {
            binding?.textViewLink?.gone()
        }
    }

    /**
     * Unlike the two setters above, an empty message is set as is and the view stays shown.
     */
    internal fun setMessage(message: String) {
        withBinding {
            textViewMessage.text = message
        }
    }
}
