/*
 * Builds and shows an end-aligned popup anchored to a given view, with one section of four items:
 * preview, edit, make a backup and settings. A tap on an item is forwarded to the matching
 * listener method. The popup width and drop-down offsets are read from dimension resources. Each
 * item gets a view-bound callback that sets the item view's minimum width to the same dimension as
 * the popup's fixed content width. The shown popup is returned to the caller.
 */
package me.solvotix.android.presentation.zalnenia.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.github.zawadz88.materialpopupmenu.ViewBoundCallback
import com.github.zawadz88.materialpopupmenu.popupMenu
import me.solvotix.android.R

class ZalneNiaPopupMenuManager(val context: Context) {

    fun showMenuPopup(
        anchorView: View,
        listener: OnZalneNiaMenuItemClickListener
    ): MaterialPopupMenu {
        val myPopupMenu = popupMenu {
            // getDimension gives pixels as a float, and toInt drops the fraction, so 240.75
            // becomes 240; the offsets below are converted the same way.
            fixedContentWidthInPx = context.resources.getDimension(R.dimen.my_solvotix_popup_width_context).toInt()
            dropDownHorizontalOffset = context.resources.getDimension(R.dimen.my_solvotix_popup_item_offset_x).toInt()
            dropDownVerticalOffset = context.resources.getDimension(R.dimen.my_solvotix_popup_item_offset_y).toInt()
            dropdownGravity = Gravity.END
            section {
                item(
                    buildMenuItem(
                        context.getString(R.string.my_darxx_preview),
                        R.drawable.ic_preview_my_solvotix_menu
                    ) { listener.onPreviewClicked() }
                )

                item(
                    buildMenuItem(
                        context.getString(R.string.my_darxx_edit),
                        R.drawable.ic_edit_my_solvotix_menu
                    ) { listener.onEditClicked() }
                )

                item(
                    buildMenuItem(
                        context.getString(R.string.my_darxx_make_a_backup),
                        R.drawable.ic_backup_my_solvotix_menu
                    ) { listener.onBackupClicked() }
                )

                item(
                    buildMenuItem(
                        context.getString(R.string.my_darxx_settings),
                        R.drawable.ic_setting_my_solvotix_menu
                    ) { listener.onSettingClicked() }
                )
            }
        }
        // The builder only describes the menu; this call displays it at the anchor before it is
        // returned.
        myPopupMenu.show(context, anchorView)
        return myPopupMenu
    }

    /**
     * Returns a lambda with an ItemHolder receiver, so label, icon, bind callback and click
     * callback are set only when item(...) applies it. A separate width callback is made for each
     * item, and it runs when that item's view is bound.
     */
    private fun buildMenuItem(
        label: String,
        iconResId: Int,
        onClick: () -> Unit
    ): MaterialPopupMenuBuilder.ItemHolder.() -> Unit = {
        this.label = label
        icon = iconResId
        val viewCallback = customViewCallback()
        viewBoundCallback = ViewBoundCallback { view -> viewCallback(view) }
        callback = onClick
    }

    // Applies the popup's fixed width to every bound item view
    internal fun customViewCallback(): (View) -> Unit = { view ->
        view.minimumWidth = context.resources.getDimension(R.dimen.my_solvotix_popup_width_context).toInt()
    }

    /**
     * Each method matches exactly one of the four items, so an implementer must handle all of
     * them.
     */
    interface OnZalneNiaMenuItemClickListener {

        fun onPreviewClicked()

        fun onEditClicked()

        fun onBackupClicked()

        fun onSettingClicked()
    }
}
