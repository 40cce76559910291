/*
 * Shows a bottom sheet with the installed version name and a newer version passed in its
 * arguments, plus two buttons. The base fragment inflates the view through
 * bindingInflaterProvider. onViewCreated fills both labels and gives each button a dispatcher that
 * receives this dialog instance.
 */
package me.solvotix.android.presentation.whosaround

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.DispatchingClickListener
import app.clicks2.ClickDispatcher
import me.solvotix.android.BuildConfig
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.databinding.DialogAvailableUpdateBinding

class BottomSheetAvailableUpdateDialog : ViewBindingBottomSheetDialogFragment<DialogAvailableUpdateBinding>() {

    companion object {
        const val ARG_NEW_VERSION = "ARG_NEW_VERSION"
        const val URL_MARKET = "market://details?id="
        const val HTTPS_URL_MARKET = "https://play.google.com/store/apps/details?id="
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogAvailableUpdateBinding get() {
        return { inflater, container, attachToRoot ->
            DialogAvailableUpdateBinding.inflate(inflater, container, attachToRoot)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeConfirm)
        withBinding {
            // BuildConfig.VERSION_NAME is fixed at build time, so this label always shows the
            // running build, whatever the arguments hold.
            version.text =
                getString(R.string.whosaround_bottom_sheet_available_update_current_version, BuildConfig.VERSION_NAME)
            newVersion.text =
                getString(R.string.whosaround_bottom_sheet_available_update_new_version,
                    arguments?.getString(ARG_NEW_VERSION, "") ?: "")

            goToMarket.setOnClickListener(DispatchingClickListener(this@BottomSheetAvailableUpdateDialog))

            skipBtn.setOnClickListener(ClickDispatcher(this@BottomSheetAvailableUpdateDialog))
        }
    }

    /**
     * The dialog is built with the theme returned here, which matches the style set in
     * onViewCreated.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogThemeConfirm
}
