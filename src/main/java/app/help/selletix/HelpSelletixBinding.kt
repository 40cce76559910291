/*
 * Fills the help screen's views from a boolean fragment argument, "is_block_selletix". When it is
 * true, the description gets two linked phrases and blockSELLETIX is shown. Otherwise the how-to
 * text views get links and styled phrases, blockHowToGet is shown, and blockTwoThree is shown or
 * hidden by the language of the locale. All strings, the arguments and the resources come from the
 * one fragment, which also backs every click listener.
 */
package app.help.selletix

import android.graphics.Typeface
import android.view.View
import app.click.DispatchingClickListener
import app.statusui.FragmentClickHandler
import app.ui.listeners.MultiClickListener
import app.ui.listeners.ViewClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.locale
import me.solvotix.android.base.ui.ext.makeLinks
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.ext.makeStylingHowToGetText
import me.solvotix.android.databinding.FragmentHelpSelletixBinding
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment

/**
 * Implements a function type over the generated view binding, so a caller can apply it like a
 * lambda; its only state is the fragment.
 */
class HelpSelletixBinding(
    private val fragment: HelpSelletixFragment
) : (FragmentHelpSelletixBinding) -> Unit {
    override fun invoke(binding: FragmentHelpSelletixBinding) {
        binding.run {
            // The invite button gets its listener before the branch, so it is wired in both cases.
            inviteFriendsButton.setOnClickListener(ViewClickListener(fragment))

            // requireArguments throws if the fragment has no arguments bundle; a missing key reads
            // as false, which selects the how-to branch.
            val isBlockAvailable = fragment.requireArguments().getBoolean("is_block_selletix")
            if (isBlockAvailable) {
                // Each linked phrase is paired with its own listener built on the fragment; the
                // trailing true, true and typeface arguments are interpreted by makeLinks.
                descriptionJaltaTra.makeLinks(
                    fragment.getString(R.string.help_selletix_russian_bitcoin_description),
                    Pair(
                        fragment.getString(R.string.help_selletix_russian_bitcoin_description_link),
                        FragmentClickHandler(fragment)
                    ),
                    Pair(
                        fragment.getString(R.string.help_selletix_russian_bitcoin_description_link_two),
                        MultiClickListener(fragment)
                    ),
                    true,
                    true,
                    Typeface.DEFAULT
                )
                // Nothing in this branch changes blockHowToGet or blockTwoThree, so they keep
                // whatever visibility they already had.
                blockSELLETIX.visibility = View.VISIBLE
            } else {
                // Texts four and five link the same count-countries phrase, each with a fresh
                // DispatchingClickListener on the fragment.
                blockHowToGetTextFour.makeStyledLink(
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_four),
                    Pair(
                        fragment.getString(R.string.help_selletix_block_how_to_get_text_count_countries_link),
                        DispatchingClickListener(fragment)
                    ),
                    true,
                    Typeface.DEFAULT
                )

                // Besides the link, five italic phrase strings are passed here, and the n_italic
                // string appears twice, first and last.
                blockHowToGetTextFive.makeStylingHowToGetText(
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_five),
                    Pair(
                        fragment.getString(R.string.help_selletix_block_how_to_get_text_count_countries_link),
                        DispatchingClickListener(fragment)
                    ),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_n_italic),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_reward_italic),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_selletix_money_italic),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_selletix_one_italic),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_n_italic)
                )

                // Texts nine and eleven each style one sub-phrase in lightest_grey, nine italic
                // and eleven bold, with the same false flag in both calls.
                blockHowToGetTextNine.makeStyling(
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_nine),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_nine_part),
                    false,
                    Typeface.create(Typeface.DEFAULT, Typeface.ITALIC),
                    R.color.lightest_grey
                )

                blockHowToGetTextEleven.makeStyling(
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_eleven),
                    fragment.getString(R.string.help_selletix_block_how_to_get_text_eleven_part),
                    false,
                    Typeface.DEFAULT_BOLD,
                    R.color.lightest_grey
                )

                // The Spanish check below compares only the language part of the locale, so any
                // Spanish region, such as es-MX, hides blockTwoThree.
                blockHowToGet.visibility = View.VISIBLE

                // The second and third blocks are hidden for Spanish
                blockTwoThree.visibility =
                    if ((fragment.resources.locale).language == "es") View.GONE else View.VISIBLE
            }
        }
    }
}
