/*
 * Routes LiveData emissions to eighteen different screens, view models and services through one
 * Observer class. The private primary constructor stores a kind code and a target, and each public
 * secondary constructor fixes the code that matches its parameter type. onChanged picks the branch
 * for that code, casts the target back to its type, and casts the emitted value to the type that
 * branch expects, so a value of any other type throws ClassCastException. Most branches update
 * view state or forward the value to a binder. The navigation branch debounces on the target's
 * lastEventTime.
 */
package observers

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.cytadex.ui.AvatarBinder
import app.cytadex.ui.PhotoBinder
import app.messaging.conversations.SelectConversationXmppIconUpdate
import br.com.evdalor.emojilibrary.view.EmojiEditText
import transaction.TransactionUpdate
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.base.ui.SolvotixFragment
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.base.util.bluetooth.BTService
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.backup.successfully.BackupSuccessfullyFragment
import me.solvotix.android.presentation.messaging.bots.BotConversationFragment
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment
import me.solvotix.android.presentation.messaging.conversation.ConnectionStatusManager
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment
import me.solvotix.android.presentation.zalnenia.edit.EditFragment
import me.solvotix.android.presentation.zalnenia.edit.photo.PickerEvent
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.distribution.ViewState
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionFragment
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionState
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionFragment
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionType
import me.solvotix.android.presentation.onboarding.checkpermission.PermissionTypeBinder
import me.solvotix.android.presentation.lannerex.LannerexMainFragment
import me.solvotix.android.presentation.whosaround.WhosAroundViewModel
import sharelogs.ui.ShareLogsSwitchBinder
import timber.log.Timber
import java.util.Date

// Shared observer; [kind] selects which target type and reaction is used.
class DispatchingObserver private constructor(val kind: Int, val target: Any?) : Observer<Any?>{
  /**
   * The numbers passed here must match the branch numbers in onChanged. If a constructor and its
   * branch disagree, the target cast in the wrong branch fails.
   */
  constructor(b: ConnectionStatusManager) : this(0, b)
  constructor(b: BTService) : this(1, b)
  constructor(b: ConversationRecyclerManager) : this(2, b)
  constructor(b: ConversationViewModel) : this(3, b)
  constructor(b: EditFragment) : this(4, b)
  constructor(b: MadeProxxingsFragment) : this(5, b)
  constructor(b: NewTransactionFragment) : this(6, b)
  constructor(b: SolvotixFragment) : this(7, b)
  constructor(b: SolvotixTabFragment) : this(8, b)
  constructor(b: ShareLogsFragment) : this(9, b)
  constructor(b: WhosAroundViewModel) : this(10, b)
  constructor(b: BackupSuccessfullyFragment) : this(11, b)
  constructor(b: CheckPermissionFragment) : this(12, b)
  constructor(b: LannerexMainFragment) : this(13, b)
  constructor(b: SelectConversationFragment) : this(14, b)
  constructor(b: BotConversationFragment) : this(15, b)
  constructor(b: CytaDexFragment) : this(16, b)
  constructor(b: MediatorLiveData<Boolean>) : this(17, b)
  /**
   * The suppression covers the unchecked generic casts below, such as List<Nothing> and
   * MediatorLiveData<Boolean>.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(received: Any?) {
    // There is no else branch, because the private primary constructor only ever receives the
    // codes 0 to 17.
    when (kind) {
      0 -> {
        val b = this.target as ConnectionStatusManager
        // A null status is accepted. It counts as a change when the previous status was non-null
        // and then falls into the empty else branch.
        val status = received as ConversationStatus?
        Timber.i("xmppStatusObserver: status: $status; prev: ${b.xmppStatus}")
        
        // The previous status is read before it is overwritten below, so the transition check sees
        // the old value.
        val prevStatus = b.xmppStatus
        // The disconnect chat message is sent only on a direct CONNECTED to DISCONNECTED
        // transition. For example, CONNECTING to DISCONNECTED sends nothing.
        if (prevStatus == ConversationStatus.CONNECTED && status == ConversationStatus.DISCONNECTED) {
          b.viewModel.sendXmppDisconnectedMessage(b.baseFragment.getString(R.string.chat_disconnected))
        }
        
        // Repeated emissions of the same status are ignored, so onXmppConnected and
        // onXmppDisconnected run once per transition.
        if (prevStatus != status) {
          b.xmppStatus = status
          when (status) {
            ConversationStatus.CONNECTING -> b.setUpdatingVisible(true)
            ConversationStatus.CONNECTED -> b.onXmppConnected()
            ConversationStatus.DISCONNECTED -> b.onXmppDisconnected()
            else -> {
            }
          }
        }
      }
      1 -> {
        val b = this.target as BTService
        // A null emission fails this cast, because the target type is non-null.
        val list = received as List<*>
        // The count is the list size, so a 2-item list gives 2.
        b.sputnikAroundCount = list.size
        b.updateNotification()
      }
      2 -> {
        val b = this.target as ConversationRecyclerManager
        val event = received as ConversationViewModel.ConversationEvent
        when (event) {
          is ConversationViewModel.ConversationEvent.ShowReplyView -> {
            val a = b.fragment
            // Each lookup uses !!, so this branch throws if the fragment's view is null and needs
            // the view to be attached.
            a.view!!.findViewById<ConstraintLayout>(R.id.replyGlobalLayout).visibility = View.VISIBLE
            // The Bluetooth send button stays hidden while the reply bar is shown. The hide branch
            // below restores it unless noteToSelf is set.
            a.view!!.findViewById<AppCompatImageView>(R.id.buttonSendViaBt).visibility = View.GONE
            a.view!!.findViewById<AppCompatTextView>(R.id.textViewReplyNickname).text = a.getString(R.string.reply_to, event.nickname)
            a.view!!.findViewById<AppCompatTextView>(R.id.textViewReplyMessage).text = event.message
            b.updateEmptyState()
            // The draft is saved with the current input text, and a null text becomes an empty
            // string.
            b.viewModel.updateDraft(b.fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).text?.toString().orEmpty())
          }
          is ConversationViewModel.ConversationEvent.HideReplyView -> {
            val a = b.fragment
            a.view!!.findViewById<ConstraintLayout>(R.id.replyGlobalLayout).visibility = View.GONE
            a.view!!.findViewById<AppCompatImageView>(R.id.buttonSendViaBt).visibility = if (!b.noteToSelf) View.VISIBLE else View.GONE
            b.viewModel.updateDraft(b.fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).text?.toString().orEmpty())
          }
          is ConversationViewModel.ConversationEvent.ShowDraftMessage -> {
            // This cast requires the manager's fragment to be a ConversationFragment, and any
            // other fragment type throws.
            val a = b.fragment as ConversationFragment
            a.showDraftMessage(event.text, event.replyMessage)
          }
          is ConversationViewModel.ConversationEvent.UpdateDraftMessage -> {
            val a = b.fragment as ConversationFragment
            a.updateConversationDraft(event.draft)
          }
          is ConversationViewModel.ConversationEvent.ScrollToMessage -> {
            // The event's disappearHighlight flag is passed on as forceSmoothScroll.
            b.scrollToMessage(
              messageId = event.messageId,
              forceSmoothScroll = event.disappearHighlight
            )
          }
          else -> {
          }
        }
      }
      3 -> {
        val b = this.target as ConversationViewModel
        // The emitted value is ignored. The list is rebuilt only when canLoadMoreMessages is
        // exactly false, so true or a missing value skips the rebuild, and null messages become an
        // empty list.
        if (b.canLoadMoreMessages.value == false) {
          b.prepareList(b.messagesLiveData.value.orEmpty(), false)
        }
      }
      4 -> {
        val b = this.target as EditFragment
        // A null event falls into the else branch. SelectPhoto is matched by equality, while
        // TakePhoto carries a URI string that is parsed before use.
        when (val event = received as PickerEvent?) {
          PickerEvent.SelectPhoto -> b.onSelectPhoto()
          is PickerEvent.TakePhoto -> b.onTakePhoto(Uri.parse(event.uri))
          else -> {
          }
        }
      }
      5 -> {
        val b = this.target as MadeProxxingsFragment
        val viewState = received as ViewState
        Timber.d("current [viewState]: ${viewState}; fragment: ${b.hashCode()} DISTRIBUTION")
        
        // The error text follows showError on its own and does not depend on the progress flags.
        b.binding?.textViewError?.visibility = if (viewState.showError) View.VISIBLE else View.GONE
        b.binding?.recyclerView?.visibility = if (viewState.showProgress) View.GONE else View.VISIBLE
        // The progress bar is shown only while loading and before a unique proxying is received.
        // For example, with showProgress true and a unique proxying received, both the list and
        // the bar are GONE.
        b.binding?.progressBar?.visibility = if (viewState.showProgress && !b.viewModel.isUniqueProxyingReceived()) View.VISIBLE else View.GONE
        
        // The header banner is passed the made proxxings on every emission, whatever the flags
        // are.
        b.rootAdapter?.addHeaderBanner(viewState.madeProxxings)
      }
      6 -> {
        val b = this.target as NewTransactionFragment
        val state = received as NewTransactionState
        b.withBinding(TransactionUpdate(state, b))
      }
      7 -> {
        val b = this.target as SolvotixFragment
        val route = received as BaseRouter
        val eventTime = System.currentTimeMillis()
        // This acts as a debounce. With lastEventTime 1000, an event at 1600 gives 600 and is
        // dropped, while one at 1751 gives 751 and navigates.
        val shouldUseEvent = eventTime - b.lastEventTime > 750
        if (shouldUseEvent) {
          // The bundle overload is used only when the route carries a bundle.
          if (route.bundle == null) b.navigate(route.navDirections)
          else b.navigate(route.navDirections, route.bundle!!)
          // The timestamp is updated only for events that are used, so dropped events do not
          // extend the 750 ms window.
          b.lastEventTime = eventTime
        }
      }
      8 -> {
        val b = this.target as SolvotixTabFragment
        val date = received as Date
        // visibleIf receives true only when the date's millisecond value is 0, and false for any
        // other date.
        b.binding?.backupMissingBlock?.visibleIf(date.time == 0L)
      }
      9 -> {
        val b = this.target as ShareLogsFragment
        val isChecked = received as Boolean?
        b.withBinding(ShareLogsSwitchBinder(isChecked))
      }
      10 -> {
        val b = this.target as WhosAroundViewModel
        val latest = received as List<Nothing>
        // The emitted list replaces the stored one before updateList rebuilds the displayed list
        // from it.
        b.remoteBotList = latest
        b.updateList()
      }
      11 -> {
        val b = this.target as BackupSuccessfullyFragment
        // A null wallet is passed as the format argument unchanged.
        val wallet = received as String?
        b.binding?.toolbar?.title = b.getString(R.string.backup_toolbar_title, wallet)
      }
      12 -> {
        val b = this.target as CheckPermissionFragment
        val permissionType = received as CheckPermissionType
        b.withBinding(PermissionTypeBinder(permissionType, b))
      }
      13 -> {
        val b = this.target as LannerexMainFragment
        val lastTabData = received as LannerexTabData?
        if (lastTabData != null) {
          b.pagerAdapter?.updateCustomDateTab(lastTabData)
        }
      }
      14 -> {
        val b = this.target as SelectConversationFragment
        val status = received as ConversationStatus?
        b.withBinding(SelectConversationXmppIconUpdate(b, status))
      }
      15 -> {
        val b = this.target as BotConversationFragment
        val messages = received as List<Nothing>
        // Ignoring applies only when the adapter already has items, the new list is empty and
        // nextPageLoading is not exactly false. For example, 5 items, an empty list and loading
        // true keep the old items.
        val shouldIgnoreScrollToBottom = b.adapter?.let {
          it.itemCount > 0 && messages.isEmpty() && b.viewModel.nextPageLoading.value != false
        } ?: false
        
        // The list is submitted when the adapter is empty or missing, or when ignoring does not
        // apply. With no adapter, the safe call submits nothing.
        if ((b.adapter?.itemCount ?: 0) <= 0 || !shouldIgnoreScrollToBottom) {
          b.adapter?.submitList(messages)
        }
        // The empty label shows only for an empty list once loading is exactly false. Otherwise it
        // is set INVISIBLE, not GONE.
        b.binding?.emptyMessages?.visibility = if (messages.isEmpty() && b.viewModel.nextPageLoading.value == false) View.VISIBLE else View.INVISIBLE
      }
      16 -> {
        val b = this.target as CytaDexFragment
        val avatarModel = received as ProfileAvatarModel?
        val avatarProvider = b.avatarProvider
        
        // needDefault is true when avatarModel is null, or when the result of withBinding is null.
        val needDefault = avatarModel?.let { avatar ->
          val avatarLink = avatarProvider.getAvatarLink(avatar)
          b.withBinding(PhotoBinder(avatarLink, avatarProvider, avatar, b, avatar))
        } == null
        
        if (needDefault) {
          val nickname = b.viewModel.viewStateLD.value?.nickname.orEmpty()
          // Without an avatar or a nickname, the screen pops itself and returns without binding
          // anything.
          if (nickname.isEmpty()) {
            b.findNavController().popBackStack()
            return
          }
          // The zoom image is cleared before the default avatar is bound.
          b.binding?.zoomLayout?.setImageBitmap(null)
          // The colour falls back to 0 only when avatarModel is null.
          b.withBinding(AvatarBinder(nickname, avatarModel?.colorHex ?: 0, b))
        }
      }
      17 -> {
        val b = this.target as MediatorLiveData<Boolean>
        // The value is forwarded into the mediator as it is, and null passes through.
        b.value = received as Boolean?
      }
    }
  }
}
