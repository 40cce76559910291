/*
 * Bundles five unrelated click actions into one View.OnClickListener. Each public constructor
 * stores its three arguments as Any, together with a fixed kind code. onClick switches on that
 * code and casts the arguments back to the types that constructor took. The casts hold only
 * because the primary constructor is private, so each kind is always paired with its own argument
 * types.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.domain.model.MessageData
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingHolder
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewState
import me.solvotix.android.presentation.lannerex.adapters.LocationGroupAdapter
import me.solvotix.android.presentation.lannerex.list.SectionData
import me.solvotix.android.presentation.lannerex.list.adapters.SectionAdapter
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileManager

/**
 * kind picks the branch in onClick. first, second and third keep references to whatever the
 * constructor received, such as holders, fragments or a context, for as long as the listener
 * lives.
 */
class MultiClickListener private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) : View.OnClickListener {

  /**
   * Kind 0: resend an outgoing message.
   */
  constructor(
      message: MessageData,
      holder: OutgoingHolder,
      item: MessageListItem.BaseMessageItem
  ) : this(
      kind = 0,
      first = message,
      second = holder,
      third = item
  )

  /**
   * Kind 1: share the receive-money address.
   */
  constructor(
      fragment: ReceiveMoneyFragment,
      binding: FragmentReceiveMoneyBinding,
      viewState: ReceiveMoneyViewState
  ) : this(
      kind = 1,
      first = fragment,
      second = binding,
      third = viewState
  )

  /**
   * Kind 2: select or clear a location row.
   */
  constructor(
      adapter: LocationGroupAdapter,
      holder: LocationGroupAdapter.LocationVH,
      context: Context
  ) : this(
      kind = 2,
      first = adapter,
      second = holder,
      third = context
  )

  /**
   * Kind 3: rotate a section arrow and report the click.
   */
  constructor(
      section: SectionData,
      holder: SectionAdapter.SectionHolder,
      sectionAdapter: SectionAdapter
  ) : this(
      kind = 3,
      first = section,
      second = holder,
      third = sectionAdapter
  )

  /**
   * Kind 4: open a link through the profile manager.
   */
  constructor(
      manager: UserProfileManager,
      fragment: Fragment,
      link: String
  ) : this(
      kind = 4,
      first = manager,
      second = fragment,
      third = link
  )

  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val message = first as MessageData
        val holder = second as OutgoingHolder
        val item = third as MessageListItem.BaseMessageItem
        // Only a Bluetooth message in FAILED state reacts. Any other message ignores the click.
        if (message.messageType == ConversationType.BLUETOOTH &&
            message.deliveredStatus == MessageDeliveredStatus.FAILED) {
          // The delegate is held weakly, so if it has been collected the click is dropped.
          holder.adapterDelegateWeakRef.get()?.onMessageResendBluetooth(
              item.message
          )
        }
      }
      1 -> {
        val fragment = first as ReceiveMoneyFragment
        val binding = second as FragmentReceiveMoneyBinding
        val viewState = third as ReceiveMoneyViewState
        fragment.viewModel.onShareClicked()
        val currentCryptoProtocol =
            fragment.viewModel.viewStateSF.value.currentCryptoCurrency.lowercase(Locale.getDefault())
        // The currency is lowercased with the default locale. Only "btc" and "tbc" get the
        // "bitcoin:" prefix, and anything else gets an empty prefix.
        val cryptoProtocol = when (currentCryptoProtocol) {
          "btc", "tbc" -> "bitcoin:"
          else -> ""
        }
        // An empty or non-numeric amount becomes 0.0 rather than throwing.
        fragment.shareMessage(
            fragment.generateAddress(
                binding.editTextBtcAmount.text.toString().toDoubleOrNull() ?: 0.0,
                viewState.cryptoAddress,
                cryptoProtocol
            )
        )
      }
      2 -> {
        val adapter = first as LocationGroupAdapter
        val holder = second as LocationGroupAdapter.LocationVH
        val context = third as Context
        // Clicking an unchecked row selects it. Clicking the already checked row resets the
        // selection to position 0.
        if (adapter.checkedPosition != holder.adapterPosition) {
          val item = adapter.currentList[holder.adapterPosition]
          adapter.onlocationSelectListener?.onLocationChanged(
              if (item.first?.address != context.getString(R.string.proxxings_list_all_proxxings_title)) {
                item.first
              } else {
                null
              },
              holder.adapterPosition
          )
          // The old and new rows are both redrawn so the previous highlight clears. For example,
          // moving from 2 to 5 notifies 2, then 5.
          adapter.notifyItemChanged(adapter.checkedPosition)
          adapter.checkedPosition = holder.adapterPosition
          adapter.notifyItemChanged(holder.adapterPosition)
        } else {
          // On reselection the listener gets null at position 0. The previously checked row and
          // row 0 are redrawn.
          adapter.onlocationSelectListener?.onLocationChanged(null, 0)
          adapter.notifyItemChanged(adapter.checkedPosition)
          adapter.checkedPosition = 0
          adapter.notifyItemChanged(0)
        }
      }
      3 -> {
        val section = first as SectionData
        val holder = second as SectionAdapter.SectionHolder
        val sectionAdapter = third as SectionAdapter
        // The arrow turns to -180 degrees when selected and to 0 otherwise, over 150 ms.
        // isSelected is read before onSectionClick runs.
        if (section.isSelected) {
          holder.imageViewArrow.animate()
              .setDuration(150L)
              .rotation(-180.0f)
        } else {
          holder.imageViewArrow.animate()
              .setDuration(150L)
              .rotation(0.0f)
        }
        sectionAdapter.sectionClickListener.onSectionClick(section)
      }
      else -> {
        // Any kind other than 0 to 3 lands here, and the constructors can only produce kind 4.
        val manager = first as UserProfileManager
        val fragment = second as Fragment
        val link = third as String
        manager.openLink(fragment, link)
      }
    }
  }
}
