/*
 * Builds and shows a bottom sheet with a styled link and a confirm button. Each of them runs its
 * caller's callback and then dismisses the dialog, and dismissing runs the dismiss callback. A
 * companion flag is set after show() and blocks any later showDialog call from building another
 * sheet. This class never sets the flag back to false.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.databinding.BottomSheetSelletixRewardUniqueBinding

class BottomSheetSelletixRewardUnique {

    fun showDialog(
        context: Context,
        clickListener: () -> Unit,
        linkClickListener: () -> Unit,
        dismissListener: () -> Unit
    ) {
        if (!isDisplayDialog) {
            // The full display height is used as the peek height, so the collapsed state is never
            // shorter than the content of the sheet.
            val height =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height
            val binding = BottomSheetSelletixRewardUniqueBinding.inflate(LayoutInflater.from(context))
            val dialog = BottomSheetDialog(context, R.style.BottomSheetRubtcrewardDialog).apply {
                behavior.isFitToContents = true
                behavior.peekHeight = height
                setContentView(binding.root)
            }

            binding.link.apply {
                // The whole link string is passed as both the text and its clickable part, so the
                // entire line acts as the link.
                makeStyledLink(
                    context.getString(R.string.bottom_sheet_selletix_reward_link),
                    Pair(
                        context.getString(R.string.bottom_sheet_selletix_reward_link),
                        View.OnClickListener {
                            linkClickListener()
                            dialog.dismiss()
                        }
                    ),
                    true,
                    Typeface.DEFAULT,
                    R.color.gold
                )
            }

            binding.greatBtn.setOnClickListener {
                clickListener()
                dialog.dismiss()
            }

            // Both click handlers call dismiss(), and that also triggers this listener. So
            // dismissListener runs after clickListener or linkClickListener as well as when the
            // sheet is closed any other way.
            dialog.setOnDismissListener { dismissListener() }

            dialog.show()
            isDisplayDialog = true
        }
    }

    companion object {
        var isDisplayDialog = false
    }
}
