/*
 * Offers a bottom sheet with two choices, gallery or files. Each tap is forwarded to an optional
 * listener and the sheet then closes.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.databinding.DialogSelectFileBinding

class BottomSheetSelectFile :
    ViewBindingBottomSheetDialogFragment<DialogSelectFileBinding>(),
    View.OnClickListener {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogSelectFileBinding
        get() = DialogSelectFileBinding::inflate

    /**
     * The host must assign this field. While it is null, a tap only dismisses the sheet.
     */
    var listener: OnPhotoOptionSelectListener? = null

    /**
     * Taps are routed by view id. A tap on any other view calls no listener method, but it still
     * dismisses.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.textViewFromGallery -> listener?.selectFromGalleryClicked()
            R.id.textViewFromFiles -> listener?.selectFileClicked()
        }

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            // The fragment itself is the click listener for both rows, so onClick tells them apart
            // by id.
            textViewFromGallery.setOnClickListener(this@BottomSheetSelectFile)
            textViewFromFiles.setOnClickListener(this@BottomSheetSelectFile)
        }
    }

    interface OnPhotoOptionSelectListener {
        fun selectFromGalleryClicked()
        fun selectFileClicked()
    }
}
