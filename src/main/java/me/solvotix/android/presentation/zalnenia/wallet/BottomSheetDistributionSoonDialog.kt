/*
 * Builds and shows a bottom sheet about an upcoming distribution for one CryptoCurrencyEnum value,
 * choosing its title, description and link text by that value. showDialog inflates the layout
 * binding, configures the sheet's behaviour, fills the texts, wires the link and button, and then
 * shows the dialog. A tap on the link runs the caller's callback and then dismisses the sheet,
 * while the button only dismisses it. No state survives between calls, because each call creates a
 * new binding and dialog.
 */
package me.solvotix.android.presentation.zalnenia.wallet

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.databinding.BottomSheetDistributionSoonBinding
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum

class BottomSheetDistributionSoonDialog {

    fun showDialog(
        cryptoCurrencyEnum: CryptoCurrencyEnum,
        context: Context,
        linkClickListener: () -> Unit
    ) {
        // The window manager is read only to get the display height for the peek height below.
        val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowService.defaultDisplay

        val view = BottomSheetDistributionSoonBinding.inflate(LayoutInflater.from(context))
        val dialog =
            BottomSheetDialog(context, R.style.BottomSheetDistributionSoonDialog)

        dialog.behavior.isFitToContents = true
        // Setting the peek to the full display height, with fit-to-contents on, makes the sheet
        // open at its whole content height instead of partly collapsed.
        dialog.behavior.peekHeight = display.height

        dialog.setContentView(view.root)

        // These start empty. An enum value missing from the when below keeps all three empty, so
        // the sheet shows a blank title, description and link.
        var title = ""
        var desc = ""
        var linkStr = ""

        // Each listed value reads its own title, description and link string resources. A new enum
        // value needs its own branch here, or it falls into the silent else.
        when (cryptoCurrencyEnum) {
            CryptoCurrencyEnum.AMBTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_am_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_am_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_am_link)
            }
            CryptoCurrencyEnum.EUBTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_fg_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_fg_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_fg_link)
            }
            CryptoCurrencyEnum.LABTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_la_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_la_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_la_link)
            }
            CryptoCurrencyEnum.AFBTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_af_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_af_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_af_link)
            }
            CryptoCurrencyEnum.CNBTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_cn_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_cn_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_cn_link)
            }
            CryptoCurrencyEnum.IPBTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_ip_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_ip_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_ip_link)
            }
            CryptoCurrencyEnum.MNBTC -> {
                title =
                    context.getString(R.string.bottom_sheet_distribution_soon_mn_title)
                desc =
                    context.getString(R.string.bottom_sheet_distribution_soon_mn_description)
                linkStr =
                    context.getString(R.string.bottom_sheet_distribution_soon_mn_link)
            }
            else -> Unit
        }

        view.title.text = title
        view.description.text = desc

        // linkStr is passed as the full text and, paired with the listener, as the clickable part.
        // It is underlined and drawn in gold with the default typeface.
        view.link.makeStyledLink(
            text = linkStr,
            link = linkStr to View.OnClickListener {
                // The caller's callback runs first, so it still runs while the dialog is showing.
                linkClickListener()
                dialog.dismiss()
            },
            underlined = true,
            typefaceText = Typeface.DEFAULT,
            color = R.color.gold
        )

        // The button only closes the sheet and reports nothing to the caller.
        view.greatBtn.setOnClickListener { dialog.dismiss() }

        dialog.show()

    }
}
