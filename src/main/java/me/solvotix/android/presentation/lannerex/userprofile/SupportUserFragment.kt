/*
 * Shows a full-screen dialog with a user's receive addresses, filled from navigation args, with
 * buttons to copy or send to them. The args go two ways. btcAddress and selletixAddress are passed
 * to SupportUserViewModel, while all address args are written straight into the views. The
 * regional addresses are derived from selletixAddress, and menaAddress is shown only, never given
 * to the view model. Clicks are handled by app.lannerex listener objects, each built from this
 * fragment and an integer. Everything is wired in onViewCreated after the base class's own setup.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.lannerex.SupportAmbtcClickListener
import app.lannerex.SupportEubtcClickListener
import app.lannerex.SupportIpbtcClickListener
import app.lannerex.SupportSendMenaClickListener
import app.lannerex.SupportSendSelleTixClickListener
import app.lannerex.SupportUserBtcClickListener
import app.lannerex.SupportUserToolbarBinder
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtcMini
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentSupportUserBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SupportUserFragment : FullScreenDialogFragment<FragmentSupportUserBinding>() {

    /**
     * The generated binding's inflate function, whose (inflater, parent, attachToParent) shape
     * matches what FullScreenDialogFragment requires.
     */
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSupportUserBinding = FragmentSupportUserBinding::inflate
    /**
     * Koin passes these positionally, so the order must match the constructor: btcAddress, then
     * selletixAddress. A null argument becomes "" because both constructor parameters are non-null
     * Strings.
     */
    internal val supportUserVM by viewModel<SupportUserViewModel> {
        parametersOf(
            args.btcAddress ?: "",
            args.selletixAddress ?: ""
        )
    }
    internal val avatarProvider by inject<AvatarProvider>()
    /**
     * btcAddress, selletixAddress, menaAddress and nickname are read from here, both for the views
     * and in supportUserVM's parameter block, so the view model's addresses come from the same
     * args the views show.
     */
    internal val args: SupportUserFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding(
            SupportUserToolbarBinder(this)
        )

        // This is the first use of the lazy supportUserVM in this fragment, so args must already
        // be present when it is built.
        setupDefaultObservers(supportUserVM)

        withBinding {

            // A null btcAddress leaves the text empty, although the view model receives "" for it.
            textViewBtcAddress.text = args.btcAddress?.ellipsizeBtcMini()
            // The regional addresses are built by rewriting every "rubtcm" in selletixAddress, e.g.
            // "rubtcmX" becomes "ambtcmX". If "rubtcm" does not occur, the text is left unchanged.
            // If selletixAddress is null, the view shows no text.
            textViewAmBtcAddress.text = args.selletixAddress?.replace("rubtcm", "ambtcm")?.ellipsizeBtcMini()
            textViewEuBtcAddress.text = args.selletixAddress?.replace("rubtcm", "eubtcm") ?.ellipsizeBtcMini()
            textViewLaBtcAddress.text = args.selletixAddress?.replace("rubtcm", "labtcm") ?.ellipsizeBtcMini()
            textViewAfBtcAddress.text = args.selletixAddress?.replace("rubtcm", "afbtcm") ?.ellipsizeBtcMini()
            textViewCnBtcAddress.text = args.selletixAddress?.replace("rubtcm", "cnbtcm") ?.ellipsizeBtcMini()
            textViewIpBtcAddress.text = args.selletixAddress?.replace("rubtcm", "ipbtcm") ?.ellipsizeBtcMini()
            // The mena address is shown as given, not derived from selletixAddress, and
            // SupportUserViewModel never holds it.
            textViewMnBtcAddress.text = args.menaAddress?.ellipsizeBtcMini()
            textViewSelleTixAddress.text = args.selletixAddress?.ellipsizeBtcMini()
            // Both null and "" hide the group, e.g. selletixAddress "" gives GONE even though the
            // text lines above still ran.
            selletixGroup.visibility =
                if (args.selletixAddress.isNullOrEmpty()) View.GONE else View.VISIBLE

            mnGroup.visibility =
                if (args.menaAddress.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The listener class alone does not fix the action: SupportAmbtcClickListener is
            // attached here with 1 and below with 2 and 0, each time to a different view.
            textViewBtcAddress.setOnClickListener(SupportUserBtcClickListener(this@SupportUserFragment, 0))
            textViewSelleTixAddress.setOnClickListener(SupportAmbtcClickListener(this@SupportUserFragment, 1))
            textViewMnBtcAddress.setOnClickListener(SupportEubtcClickListener(this@SupportUserFragment, 1))
            imageViewCopy.setOnClickListener(SupportIpbtcClickListener(this@SupportUserFragment, 1))
            imageViewRuCopy.setOnClickListener(SupportSendMenaClickListener(this@SupportUserFragment, 1))
            imageViewMenaCopy.setOnClickListener(SupportSendSelleTixClickListener(this@SupportUserFragment, 1))

            // The nickname fills the template as given, so a null nickname is passed through
            // unchanged to getString.
            toolbar.title = getString(R.string.send_btc_to_template, args.nickname)
            // makeStyling receives the whole formatted description, the substring "@nickname"
            // built from the same nickname, and R.color.gold.
            textViewDescription.makeStyling(
                getString(
                    R.string.send_bitcoins_to_any_solvotix_user_you_like_or_want_to_support,
                    args.nickname
                ), "@${args.nickname}",
                color = R.color.gold
            )
            // The send buttons reuse the same listener classes with other integers, e.g.
            // flowButtonAmSend uses SupportAmbtcClickListener with 2 while flowButtonAfSend uses
            // it with 0.
            flowButtonSend.setOnClickListener(SupportUserBtcClickListener(this@SupportUserFragment, 2))
            flowButtonAmSend.setOnClickListener(SupportAmbtcClickListener(this@SupportUserFragment, 2))
            flowButtonFgSend.setOnClickListener(SupportEubtcClickListener(this@SupportUserFragment, 2))
            flowButtonLaSend.setOnClickListener(SupportIpbtcClickListener(this@SupportUserFragment, 2))
            flowButtonAfSend.setOnClickListener(SupportAmbtcClickListener(this@SupportUserFragment, 0))
            flowButtonCnSend.setOnClickListener(SupportEubtcClickListener(this@SupportUserFragment, 0))
            flowButtonIpSend.setOnClickListener(SupportIpbtcClickListener(this@SupportUserFragment, 0))
            flowButtonMnSend.setOnClickListener(SupportSendMenaClickListener(this@SupportUserFragment, 0))
            flowButtonRuSend.setOnClickListener(SupportSendSelleTixClickListener(this@SupportUserFragment, 0))
            // The back button shares SupportUserBtcClickListener with textViewBtcAddress but
            // passes 1 instead of 0.
            buttonBack.setOnClickListener(SupportUserBtcClickListener(this@SupportUserFragment, 1))
        }
    }
}
