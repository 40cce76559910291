/*
 * Bottom sheet that shows the link passed in its arguments and offers copy, share and
 * open-in-browser actions. onViewCreated fills the link text and routes the three action views to
 * onClick, which passes the link to listener and then closes the sheet.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.DialogLinkMessageBinding

class BottomSheetLinkMessageDialog : ViewBindingBottomSheetDialogFragment<DialogLinkMessageBinding>(),
    View.OnClickListener {

    companion object {
        const val ARG_LINK = "ARG_LINK"
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogLinkMessageBinding get() =
        DialogLinkMessageBinding::inflate

    /**
     * Set by the host before the user taps; while null, a tap only dismisses the sheet.
     */
    var listener: OnLinkInteractionListener? = null

    /**
     * Read on each access and falls back to an empty string when the arguments or the ARG_LINK
     * entry are missing, which hides the link text.
     */
    val link: String get() = arguments?.getString(ARG_LINK, "") ?: ""

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.textViewCopy -> listener?.onLinkCopy(link)
            R.id.textViewShare -> listener?.onLinkShare(link)
            R.id.textViewOpenInBrowser -> listener?.onLinkOpenInBrowser(link)
        }
        dismiss()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        withBinding {
            if (link.isNotEmpty()) {
                linkTextView.text = link
                linkTextView.visible()
            } else {
                linkTextView.gone()
            }
            textViewCopy.setOnClickListener(this@BottomSheetLinkMessageDialog)
            textViewOpenInBrowser.setOnClickListener(this@BottomSheetLinkMessageDialog)
            textViewShare.setOnClickListener(this@BottomSheetLinkMessageDialog)
        }
    }
}
