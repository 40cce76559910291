/*
 * Displays a full-screen page for one bot type taken from navigation arguments: nickname toolbar,
 * banner, title, HTML-rendered description, and share and invite buttons. Toolbar setup runs
 * through BotDescriptionToolbarSetup before the content is bound. Both buttons share one click
 * dispatcher built from this fragment and the bot type. shareMessage logs an analytics event
 * before sharing, and onDestroyView puts back the status bar colour.
 */
package me.solvotix.android.presentation.whosaround

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import app.ui.link.ClickDispatcher as BotShareClickListener
import me.solvotix.android.R
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.databinding.FragmentSolvotixBotDescriptionBinding
import org.koin.android.ext.android.inject
import app.presentation.whosaround.BotDescriptionToolbarSetup

class SolvotixBotDescriptionFragment : FullScreenDialogFragment<FragmentSolvotixBotDescriptionBinding>() {
    /**
     * navArgs reads the fragment's arguments lazily, so it is valid only once arguments are set.
     */
    internal val args: SolvotixBotDescriptionFragmentArgs by navArgs()
    private val analytic: Analytic by inject()

    override val bindingInflaterProvider:
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentSolvotixBotDescriptionBinding get() = {
            inflater, container, attachToRoot ->
        FragmentSolvotixBotDescriptionBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The window belongs to the activity and outlives this view, so its colour is reset from
        // statusBarBackupColor here.
        requireActivity().window.statusBarColor = statusBarBackupColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar setup runs first, so the title assigned below overrides any title it sets.
        withBinding(BotDescriptionToolbarSetup(this))
        val botType = args.botType
        withBinding {
            toolbar.title = getString(R.string.app_nickname_format, botType.nickname)
            bigBanner.setImageResource(botType.bannerDrawableId)
            title.text = getString(botType.titleMessageId)
            // Newlines become <br> before parsing because HTML rendering collapses plain line
            // breaks. For example, "A\nB" then shows on two lines.
            description.text = HtmlCompat.fromHtml(
                getString(botType.descriptionMessageId).replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // One dispatcher instance serves both buttons, so share and invite clicks get the same
            // handling.
            BotShareClickListener(this@SolvotixBotDescriptionFragment, botType).let { clickDispatcher ->
                shareIconBtn.setOnClickListener(clickDispatcher)
                inviteFriendsButton.setOnClickListener(clickDispatcher)
            }
        }
    }

    // Formats the message with the app's package name and shares it
    internal fun shareMessage(messageId: Int) {
        // The event label is "solvotix_bot_" followed by the string form of args.botType.
        analytic.track(AnalyticEvent.ShareClicked("solvotix_bot_${args.botType}"))
        // The resource's placeholder receives the package name. This calls the String overload of
        // shareMessage, not this Int one.
        shareMessage(getString(messageId).format(requireContext().packageName))
    }
}
