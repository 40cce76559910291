/*
 * Shows release notes in a bottom sheet: a version label plus optional "added" and "fixed"
 * sections read from string arguments. Each section's title and body appear only when its argument
 * is non-empty. The single button passes its clicks to a ViewClickListener built with this dialog.
 */
package me.solvotix.android.presentation.whosaround

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.ViewClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.databinding.DialogUpdateAppBinding

class BottomSheetUpdateAppDialog : ViewBindingBottomSheetDialogFragment<DialogUpdateAppBinding>() {

    companion object {
        const val ARG_VERSION = "ARG_VERSION"
        const val ARG_WE_ADDED = "ARG_WE_ADDED"
        const val ARG_WE_FIXED = "ARG_WE_FIXED"
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogUpdateAppBinding get() {
        return { inflater, container, attachToRoot ->
            DialogUpdateAppBinding.inflate(inflater, container, attachToRoot)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeConfirm)
        withBinding {
            // With no version argument the format receives an empty string rather than null.
            version.text =
                getString(R.string.whosaround_bottom_sheet_update_version, arguments?.getString(
                    ARG_VERSION, "") ?: "")
            descriptionWeAdded.text = arguments?.getString(ARG_VERSION, "") ?: ""
            // A null bundle, a missing key or an empty string all make isNullOrEmpty true, which
            // hides the title.
            titleWeAdded.visibleIf(!arguments?.getString(ARG_WE_ADDED).isNullOrEmpty())
            descriptionWeAdded.text = arguments?.getString(ARG_WE_ADDED) ?: ""
            descriptionWeAdded.visibleIf(!arguments?.getString(ARG_WE_ADDED).isNullOrEmpty())
            // The fixed section follows the same rule on its own. For example, passing only
            // ARG_WE_FIXED shows the fixed views and hides both added views.
            titleWeAFixed.visibleIf(!arguments?.getString(ARG_WE_FIXED).isNullOrEmpty())
            descriptionWeFixed.text = arguments?.getString(ARG_WE_FIXED) ?: ""
            descriptionWeFixed.visibleIf(!arguments?.getString(ARG_WE_FIXED).isNullOrEmpty())
            goToSolvotix.setOnClickListener(ViewClickListener(this@BottomSheetUpdateAppDialog))
        }
    }

    /**
     * The sheet is built with this style, the same one passed to setStyle.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogThemeConfirm
}
