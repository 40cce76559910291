/*
 * Bottom sheet offering photo actions (take a photo, pick from the gallery and, when asked,
 * delete) that reports the chosen action to a listener as one of the companion's integer codes.
 * onViewCreated makes this dialog the click handler for each visible row, and onClick maps the
 * clicked row to its code, notifies the listener and closes the sheet. The caller must set
 * listener before a row is tapped, or the tap only dismisses.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.DialogPhotoPickerBinding

class BottomSheetSelectPhotoDialog : ViewBindingBottomSheetDialogFragment<DialogPhotoPickerBinding>(),
    View.OnClickListener {

    /**
     * The base fragment calls this to inflate the layout, which withBinding then exposes.
     */
    override val bindingInflaterProvider: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> DialogPhotoPickerBinding
        get() = DialogPhotoPickerBinding::inflate

    interface OnPhotoOptionSelectListener {
        fun onPhotoOptionSelected(itemId: Int)
    }

    /**
     * A null listener is allowed: taps still dismiss the sheet but nothing is reported.
     */
    var listener: OnPhotoOptionSelectListener? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textViewTakePhoto   -> listener?.onPhotoOptionSelected(ITEM_TAKE_PHOTO)
            R.id.textViewFromGallery -> listener?.onPhotoOptionSelected(ITEM_SELECT_FROM_GALLERY)
            R.id.textViewDelete      -> listener?.onPhotoOptionSelected(ITEM_DELETE)
        }
        // Dismissal happens for every click, even one whose view id matches none of the rows.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // With no arguments at all, the delete row keeps its layout visibility and gets no
            // click listener.
            arguments?.let {
                // The flag defaults to false, so a missing key hides the delete row.
                if (it.getBoolean(ARG_NEED_SHOW_DELETE_OPTION, false)) {
                    textViewDelete.setOnClickListener(this@BottomSheetSelectPhotoDialog)
                    textViewDelete.visible()
                } else {
                    textViewDelete.gone()
                }
            }
            textViewTakePhoto.setOnClickListener(this@BottomSheetSelectPhotoDialog)
            textViewFromGallery.setOnClickListener(this@BottomSheetSelectPhotoDialog)
        }
    }

    companion object {
        /**
         * These codes are what onPhotoOptionSelected receives, one per row.
         */
        const val ITEM_TAKE_PHOTO           = 101
        const val ITEM_SELECT_FROM_GALLERY  = 102
        const val ITEM_SELECT_FROM_UPLOADS  = 103
        const val ITEM_DELETE               = 104

        const val ARG_NEED_SHOW_DELETE_OPTION = "ARG_NEED_SHOW_DELETE_OPTION"
    }
}
