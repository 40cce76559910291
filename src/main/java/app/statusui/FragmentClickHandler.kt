/*
 * Routes clicks from many screens through one View.OnClickListener: each constructor stores the
 * target together with a numeric case, and onClick casts the target back and runs the action for
 * that case. Actions either call into the target's view model, open dialogs, bottom sheets, links
 * or activities, or move the navigation back stack. The case and target are fixed at construction
 * and never change, so each listener instance serves one target. A case with no branch in the when
 * block reaches the radar-view feedback at the end of onClick.
 */
package app.statusui

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.locale
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.presentation.backup.successfully.BackupSuccessfullyFragment
import me.solvotix.android.presentation.backup.verifyinfo.BackupCancelDialog
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyIntroFragment
import me.solvotix.android.presentation.backup.verifyinfo.PopToZalneNiaAction
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetSelectFile
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsFragment
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragment
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragment
import me.solvotix.android.presentation.whosaround.SolvotixBotDescriptionFragment
import me.solvotix.android.presentation.whosaround.WhosAroundFragment
import me.solvotix.android.presentation.whosaround.views.WhoIsAroundView
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FragmentClickHandler : View.OnClickListener {
  /**
   * Case selector set only by the constructors; onClick casts target to the class paired with this
   * number, so a mismatched pair would throw ClassCastException.
   */
  val type: Int
  /**
   * Typed as Any so one field serves every constructor; the listener keeps a strong reference to
   * this fragment, activity, holder or view while the listener itself is referenced.
   */
  val target: Any

  override fun onClick(v: View) {
    // Every branch ends in return; without it control would reach the WhoIsAroundView cast below
    // and throw for any other target.
    when(type) {
      0 -> {
        val fragment = target as BackupSuccessfullyFragment
        // Passing false keeps zalneNiaFragment on the stack and removes only the entries above it.
        fragment.findNavController().popBackStack(R.id.zalneNiaFragment, false)
        return
      }
      1 -> {
        val fragment = target as BackupVerifyIntroFragment
        val dialog = BackupCancelDialog()
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // click must arrive while the fragment is attached.
        val context = fragment.requireContext()
        dialog.showDialog(context, PopToZalneNiaAction(fragment))
        return
      }
      2 -> {
        (target as ConversationFragment).viewModel.onOpenProfileClicked()
        return
      }
      3 -> {
        (target as ZalneNiaFragment).zalneNiaViewModel.onOpenPreview()
        return
      }
      4 -> {
        (target as SolvotixTabFragment).viewModel.onHelpBackup()
        return
      }
      5 -> {
        val activity = target as ScanQRActivity
        val file = BottomSheetSelectFile()
        // The activity is set as the sheet's listener before show, so the sheet's callbacks reach
        // the activity; the sheet's own tag is passed as the fragment tag.
        file.listener = activity
        file.show(activity.supportFragmentManager, file.tag)
        return
      }
      6 -> {
        val fragment = target as SendMoneyFragment
        // Hides the keyboard first, while the fragment is still attached and requireActivity can
        // succeed.
        UIUtil.hideKeyboard(fragment.requireActivity())
        fragment.findNavController().popBackStack()
        return
      }
      7 -> {
        val fragment = target as DebugFragment
        fragment.debugVM.generateFakeConversations()
        // The toast text is a fixed literal, not a string resource, so it is not localised.
        Toast.makeText(fragment.requireContext(), "Fake conversations created", Toast.LENGTH_SHORT).show()
        return
      }
      8 -> {
        (target as SettingsFragment).openPermissions()
        return
      }
      9 -> {
        (target as BelnoVanTabFragment).showBottomSheetDistributionSoonDialog()
        return
      }
      10 -> {
        (target as BitcoinTabFragment).viewModel.onAllTransactionsClick()
        return
      }
      11 -> {
        (target as BelvoToTabFragment).viewModel.onAllTransactionsClick()
        return
      }
      12 -> {
        (target as FrancoGermanBitcoinTabFragment).showBottomSheetDistributionSoonDialog()
        return
      }
      13 -> {
        (target as IndoPacificBitcoinTabFragment).viewModel.onAllTransactionsClick()
        return
      }
      14 -> {
        (target as InfoBitcoinFragment).shareMessage()
        return
      }
      15 -> {
        (target as DraviTecTabFragment).viewModel.onSendMoneyClick()
        return
      }
      16 -> {
        val fragment = target as JaltaTraTabFragment
        // The scanner is started in QR-only mode with beep disabled via extras; the result returns
        // to this fragment's onActivityResult under request code 1001, which the fragment must
        // check for.
        val intent = Intent(fragment.requireContext(), ScanQRActivity::class.java)
          .putExtra("SCAN_MODE", "QR_CODE_MODE")
          .putExtra("BEEP_ENABLED", false)
        fragment.startActivityForResult(intent, 1001)
        return
      }
      17 -> {
        val fragment = target as HelpSelletixFragment
        val context = fragment.requireContext()
        val resources = fragment.resources
        // Only the language part of the locale is compared: ru-RU gives "ru" and the Russian URL,
        // while en-US or de-DE give "en" or "de" and the national URL.
        val url = if (resources.locale.language == "ru") {
          fragment.getString(R.string.russian_bitcoin_url)
        } else {
          fragment.getString(R.string.national_bitcoin_url)
        }
        context.openLink(url)
        return
      }
      18 -> {
        (target as SelletixRewardsFragment).shareMessage()
        return
      }
      19 -> {
        (target as PreviewProfileOnboardingFragment).viewModel.meetTheWorld()
        return
      }
      20 -> {
        val fragment = target as StartGuideFragment
        val context = fragment.requireContext()
        val url = fragment.getString(R.string.terms_of_use_url)
        context.openLink(url)
        return
      }
      21 -> {
        (target as ListFragment).listVM.openCalendar()
        return
      }
      22 -> {
        val holder = target as LannerexVH
        // bindingAdapterPosition is read at click time, so the callback gets the item's current
        // position; it can be RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
        holder.toggleLannerex.invoke(holder.bindingAdapterPosition)
        return
      }
      23 -> {
        val fragment = target as SolvotixSearchFragment
        // If binding is null, text is null, nothing is cleared, and the safe call below also skips
        // hiding the clear icon.
        val text = fragment.binding?.searchQueryEditText?.text
        // setText is skipped when the field is empty or only whitespace, so whitespace-only text
        // stays while the clear icon is still hidden.
        if (!text.isNullOrBlank()) {
          fragment.binding?.searchQueryEditText?.setText(null)
        }
        fragment.binding?.clearImageView?.visibility = View.GONE
        return
      }
      24 -> {
        (target as Fragment).findNavController().navigateUp()
        return
      }
      25 -> {
        val fragment = target as SolvotixBotDescriptionFragment
        UIUtil.hideKeyboard(fragment.requireActivity())
        fragment.findNavController().navigateUp()
        return
      }
      26 -> {
        (target as WhosAroundFragment).viewModel.onToolbarClick()
        return
      }
    }
    // Reached only for type 27; vibrator and soundPlayerProvider are nullable, so each kind of
    // feedback is skipped on its own when absent.
    val view = target as WhoIsAroundView
    view.vibrator?.vibrate(100L)
    view.soundPlayerProvider?.playSound(R.raw.radar_tap)
  }

  /**
   * Kotlin picks the most specific constructor for the argument's compile-time type, so a
   * SendMoneyFragment held in a plain Fragment variable lands here with type 24, not in its own
   * case.
   */
  constructor(target: Fragment) {
    type = 24
    this.target = target
  }

  constructor(target: BackupSuccessfullyFragment) {
    type = 0
    this.target = target
  }

  constructor(target: BackupVerifyIntroFragment) {
    type = 1
    this.target = target
  }

  constructor(target: ConversationFragment) {
    type = 2
    this.target = target
  }

  constructor(target: ZalneNiaFragment) {
    type = 3
    this.target = target
  }

  constructor(target: SolvotixTabFragment) {
    type = 4
    this.target = target
  }

  constructor(target: ScanQRActivity) {
    type = 5
    this.target = target
  }

  constructor(target: SendMoneyFragment) {
    type = 6
    this.target = target
  }

  constructor(target: DebugFragment) {
    type = 7
    this.target = target
  }

  constructor(target: SettingsFragment) {
    type = 8
    this.target = target
  }

  constructor(target: BelnoVanTabFragment) {
    type = 9
    this.target = target
  }

  constructor(target: BitcoinTabFragment) {
    type = 10
    this.target = target
  }

  constructor(target: BelvoToTabFragment) {
    type = 11
    this.target = target
  }

  constructor(target: FrancoGermanBitcoinTabFragment) {
    type = 12
    this.target = target
  }

  constructor(target: IndoPacificBitcoinTabFragment) {
    type = 13
    this.target = target
  }

  constructor(target: InfoBitcoinFragment) {
    type = 14
    this.target = target
  }

  constructor(target: DraviTecTabFragment) {
    type = 15
    this.target = target
  }

  constructor(target: JaltaTraTabFragment) {
    type = 16
    this.target = target
  }

  constructor(target: HelpSelletixFragment) {
    type = 17
    this.target = target
  }

  constructor(target: SelletixRewardsFragment) {
    type = 18
    this.target = target
  }

  constructor(target: PreviewProfileOnboardingFragment) {
    type = 19
    this.target = target
  }

  constructor(target: StartGuideFragment) {
    type = 20
    this.target = target
  }

  constructor(target: ListFragment) {
    type = 21
    this.target = target
  }

  constructor(target: LannerexVH) {
    type = 22
    this.target = target
  }

  constructor(target: SolvotixSearchFragment) {
    type = 23
    this.target = target
  }

  /**
   * Case numbers do not follow constructor order: 24 belongs to the Fragment constructor, so this
   * one takes 25.
   */
  constructor(target: SolvotixBotDescriptionFragment) {
    type = 25
    this.target = target
  }

  constructor(target: WhosAroundFragment) {
    type = 26
    this.target = target
  }

  /**
   * Type 27 has no branch in onClick's when and relies on falling through to the code after it.
   */
  constructor(target: WhoIsAroundView) {
    type = 27
    this.target = target
  }
}
