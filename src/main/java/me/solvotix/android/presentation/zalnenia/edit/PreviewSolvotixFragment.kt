/*
 * Shows a preview of a headline, message and link on a colored card, and lets the user edit or
 * save it from the toolbar. onViewCreated reads the values from the fragment arguments, hands them
 * to PreviewSolvotixViewModel.initPreview, then observes previewStateLD twice: once to fill the
 * three text views, once through TaggedObserver. The state's enableEditMode flag decides both what
 * the submit item does and whether onPrepareOptionsMenu swaps its icon. The view model keeps
 * statusBarBackupColor, which onDestroyView writes back to the window.
 */
package me.solvotix.android.presentation.zalnenia.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentYourSolvotixBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel

import org.koin.android.ext.android.get
import observers.TaggedObserver
import app.preview.bindings.PreviewAvatarBinding
import app.preview.bindings.PreviewTextVisibility
import app.preview.bindings.PreviewToolbarSetup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewSolvotixFragment : BaseFragment<FragmentYourSolvotixBinding>() {

    val previewViewModel by viewModel<PreviewSolvotixViewModel>()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so isDeletedPhotoLD can be set by
     * other screens of the same activity.
     */
    internal val sharedViewModel by sharedViewModel<SolvotixSharedViewModel>()

    /**
     * Resolved from Koin as soon as the fragment is constructed, not lazily.
     */
    internal val avatarProvider: AvatarProvider = get()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentYourSolvotixBinding
        get() = FragmentYourSolvotixBinding::inflate

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_solvotix_preview_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the saved color is still there when the window's
        // status bar is reset here.
        requireActivity().window.statusBarColor = previewViewModel.statusBarBackupColor
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_submit -> {
                // A null state counts as not in edit mode, so the tap falls through to onSave.
                if (previewViewModel.previewStateLD.value?.enableEditMode == true) {
                    previewViewModel.onEdit()
                } else {
                    // The shared flag is passed as it stands and may be null if nothing has set it
                    // yet.
                    previewViewModel.onSave(sharedViewModel.isDeletedPhotoLD.value)
                }
            }
            android.R.id.home -> requireActivity().onBackPressed()
        }
        // Returns true for every item, including unmatched ids, so no other handler receives the
        // click.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only in edit mode is the submit icon replaced by a pencil; otherwise the icon from the
        // menu resource stays.
        if (previewViewModel.previewStateLD.value?.enableEditMode == true) {
            menu.findItem(R.id.action_submit).let {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_blue_pencil
                )?.apply {
                    setTint(
                        previewViewModel.previewStateLD.value?.toolbarTextColor
                            ?: ContextCompat.getColor(requireContext(), R.color.white)
                    )
                }
                it.icon = drawable
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments initPreview is skipped and the view model keeps whatever state it
        // already has.
        arguments?.let {
            // getInt returns 0 for a missing key, so 0 means no color was given: a bundle without
            // COLOR_ID yields 0 and falls back to avatar_color_1.
            val color = it.getInt(COLOR_ID).takeIf { id -> id != 0 } ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.avatar_color_1
                )
            // Missing strings become empty, which the setters below treat as hide the view.
            val headline = it.getString(HEADLINE, "")
            val message = it.getString(MESSAGE, "")
            val link = it.getString(LINK, "")
            val enableEditMode = it.getBoolean(ENABLE_EDIT_MODE, false)

            previewViewModel.initPreview(
                color,
                headline,
                message,
                link,
                enableEditMode
            )
        }
        setupDefaultObservers(previewViewModel)
        // Two observers share the same LiveData: this one fills the text views, the next one
        // passes each state to TaggedObserver.
        previewViewModel.previewStateLD.observe(viewLifecycleOwner, Observer { state ->
            setHeadline(state.headline)
            setMessage(state.message)
            setLink(state.link)
        })
        previewViewModel.previewStateLD.observe(viewLifecycleOwner, TaggedObserver(this))
    }

    // An empty headline hides the headline view; a later non-empty one shows it again (the state
    // starts empty, so each view is hidden once before the profile loads)
    internal fun setHeadline(headline: String) {
        if (headline.isNotEmpty()) {
            binding?.textViewHeadline?.text = headline
            binding?.textViewHeadline?.visible()
        } else {
            binding?.textViewHeadline?.gone()
        }
    }

    /**
     * Same empty-hides rule as the headline, but withBinding skips the body when the binding is
     * gone.
     */
    internal fun setLink(link: String) {
        withBinding {
            if (link.isNotEmpty()) {
                textViewLink.text = link
                textViewLink.visible()
            } else {
                textViewLink.gone()
            }
        }
    }

    internal fun setMessage(message: String) {
        withBinding {
            if (message.isNotEmpty()) {
                textViewMessage.text = message
                textViewMessage.visible()
            } else {
                textViewMessage.gone()
            }
        }
    }

    // The same preview helpers that TaggedObserver applies on each view state, as extensions.
    internal fun FragmentYourSolvotixBinding.setupToolbar(state: EditSolvotixViewState) = PreviewToolbarSetup(this@PreviewSolvotixFragment, state)(this)
    internal fun FragmentYourSolvotixBinding.setupAvatar(state: EditSolvotixViewState) = PreviewAvatarBinding(state, this@PreviewSolvotixFragment)(this)
    internal fun FragmentYourSolvotixBinding.setTextVisibility(state: EditSolvotixViewState) = PreviewTextVisibility(state, this@PreviewSolvotixFragment)(this)

    companion object {
        // Bundle keys that callers must use when they build this fragment's arguments.
        const val COLOR_ID = "COLOR_ID"
        const val HEADLINE = "HEADLINE"
        const val MESSAGE = "MESSAGE"
        const val LINK = "LINK"
        const val ENABLE_EDIT_MODE = "ENABLE_EDIT_MODE"
    }
}
