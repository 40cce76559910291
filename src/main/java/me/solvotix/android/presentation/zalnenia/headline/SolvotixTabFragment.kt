/*
 * Builds a tab screen whose content is redrawn from the view model's preview state, and wires the
 * edit, make-backup and help-backup buttons. The view model is resolved lazily through Koin with
 * the profile that the shared view model holds at first access. Each preview state goes to a new
 * SolvotixTabBinder together with this fragment. fillTextViews switches the label and content
 * styles depending on whether there is text to show.
 */
package me.solvotix.android.presentation.zalnenia.headline

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.view.SeeMoreTextView
import me.solvotix.android.databinding.FragmentSolvotixTabBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import headline.SolvotixTabBinder
import app.ui.listeners.ViewClickListener

class SolvotixTabFragment : BaseViewStubFragment<FragmentSolvotixTabBinding>(R.layout.fragment_solvotix_tab) {

    private val sharedVM: SolvotixSharedViewModel by sharedViewModel()

    // Created with the current profile when it is known, otherwise without parameters
    val viewModel: SolvotixTabViewModel by viewModel {
        // This block runs once, when the view model is created, so a profile that reaches
        // myProfileLD later is not passed to a view model that already exists.
        sharedVM.myProfileLD.value?.let { parametersOf(it) } ?: parametersOf()
    }

    override fun onViewCreated(view: View) {
        // Keeps the container's layout transitions from also animating its parent layouts when
        // children change.
        binding?.container?.layoutTransition?.setAnimateParentHierarchy(false)
        setupDefaultObservers(viewModel)

        // The observer is tied to the view lifecycle, so no binder is created while the view is
        // destroyed.
        viewModel.getPreviewStateLD().observe(viewLifecycleOwner) { previewState ->
            withBinding(SolvotixTabBinder(previewState, this))
        }

        binding?.editBtn?.setOnClickListener { viewModel.onEditClick() }

        binding?.descriptionBackupMissingBlock?.makeStyling(
            resources.getString(R.string.backup_messing_block_description),
            resources.getString(R.string.backup_messing_block_description_link),
            false,
            Typeface.defaultFromStyle(Typeface.ITALIC),
            R.color.white_67
        )

        binding?.btnMakeBackup?.setOnClickListener(ViewClickListener(this))
        binding?.btnHelpBackup?.setOnClickListener { viewModel.onHelpBackup() }
    }

    // Shows the content with a "see more" toggle, or the placeholder when there is no content
    internal fun fillTextViews(label: TextView, content: SeeMoreTextView, text: String?, placeholder: String?) {
        // Null and empty text both show the placeholder, and the label and content styles are
        // swapped relative to the filled case.
        if (text.isNullOrEmpty()) {
            label.setTextAppearance(R.style.TextView_SolvotixTab_Description)
            content.setTextAppearance(R.style.TextView_SolvotixTab_Text)
            content.text = placeholder
        } else {
            label.setTextAppearance(R.style.TextView_SolvotixTab_Text)
            content.setTextAppearance(R.style.TextView_SolvotixTab_Description)
            // Styling and the "see more"/"less" labels are set before setContent receives the
            // text.
            content.setTextMaxLength(100)
            content.setSeeMoreText(
                getString(R.string.profile_miniprofile_about_more_text),
                getString(R.string.less)
            )
            content.setSeeMoreTextColor(R.color.gold)
            content.setContent(text)
        }
    }

    override fun setupViewBinding(view: View): FragmentSolvotixTabBinding = FragmentSolvotixTabBinding.bind(view)
}
