/*
 * Binds a conversation screen's message list, input bar, search bar and selection toolbar to a
 * ConversationViewModel for as long as the fragment's view lifecycle, which it joins in init. On
 * that lifecycle's ON_CREATE it builds the MessagesAdapter, a reversed LinearLayoutManager
 * (position 0 is drawn at the bottom), an animated scroll helper and every click listener, then
 * starts observing the view model's LiveData. Lists from the view model pass through
 * submitMessageList into the adapter. An adapter data observer and a scroll listener share the
 * atBottom flag to decide whether the list follows new items. The searchMode and actionMode flags
 * pick which toolbar and input layout are visible, and back presses unwind search, then selection,
 * then the emoji panel before navigating. Views are looked up through the fragment's root view on
 * each use, so every method that touches them needs that view to exist.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.conversation.ConversationActionClickListener
import app.conversation.ConversationInputClickListener
import app.conversation.ConversationScrollRunnable
import app.conversation.ConversationSearchClickListener
import app.conversation.ConversationToolbarClickListener
import app.conversation.LoadMoreMessagesLambda
import app.conversation.MessageActionClickListener
import app.conversation.MessageActionClickListener2
import app.conversation.SearchInHistoryCoroutine
import app.observers.LiveDataObserver
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import br.com.evdalor.emojilibrary.controller.EmojiManager
import br.com.evdalor.emojilibrary.view.EmojiEditText
import br.com.evdalor.emojilibrary.view.listeners.KeyboardListener
import app.clicks2.CallbackDispatcher
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.afterTextChanged
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.base.ui.ext.findFirstCompletelyVisibleItemPosition
import me.solvotix.android.base.ui.ext.findFirstVisibleItemPosition
import me.solvotix.android.base.ui.ext.findLastVisibleItemPosition
import me.solvotix.android.base.ui.ext.invisible
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.ui.ext.setDrawableWithAnimation
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.base.ui.view.FloatActionCounterButton
import me.solvotix.android.base.ui.view.recycler.LazyViewHolderAnimator
import me.solvotix.android.base.ui.view.recycler.RecyclerAnimationScrollHelper
import me.solvotix.android.base.ui.view.recycler.RecyclerViewScrollListener
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.home.ProfileBlockedDialog
import me.solvotix.android.presentation.messaging.MessagingDeleteDialog
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupContextMenuManager
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupMenuManager
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import observers.CallbackObserver
import observers.DispatchingObserver
import posting.InclusiveFlag
import reading.ReadPostRunnable
import searching.SearchQueryRunnable
import timber.log.Timber

/**
 * Acts as the single listener for the adapter, the chat popup menus and the link bottom sheet,
 * which is why `this` is handed to MessagesAdapter twice and to showMenuPopup and
 * BottomSheetLinkMessageDialog.
 */
class ConversationRecyclerManager(
  internal val fragment: BaseFragment<*>,
  private val conversationViewModel: ConversationViewModel,
  private val avatarProvider: AvatarProvider,
  private val messageTimeFormatter: MessageTimeFormatter,
  private val linksExtractor: LinksExtractor,
  private val messageLinkPreviewLoader: MessageLinkPreviewLoader,
  private val chatPopupMenuManager: ChatPopupMenuManager,
  internal val chatPopupContextMenuManager: ChatPopupContextMenuManager,
  internal val profile: ProxProfile,
  internal val noteToSelf: Boolean
) : LifecycleObserver,
  OnMessageInteractionListener,
  ChatPopupContextMenuManager.OnChatPopupContextMenuManager,
  ChatPopupMenuManager.OnChatMenuItemClickListener,
  OnLinkInteractionListener {

  /**
   * Lazy, so the system service is fetched on first use rather than at construction;
   * requireContext throws if the fragment has no context by then.
   */
  private val inputMethodManager: InputMethodManager by lazy {
    fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  }

  // The fragment's root view, looked up anew on every access
  private val view: View
    get() = fragment.view!!

  /**
   * Created in onViewCreated and set back to null in onDestroyView, so every use goes through a
   * null-safe call and does nothing once the view is gone.
   */
  internal var adapter: MessagesAdapter? = null
  /**
   * Pixel size of conversation_messages_margin, set in onViewCreated; scrollListener subtracts it
   * when testing whether the head item rests on the bottom padding.
   */
  private var messageMargin = 0
  /**
   * True while messages are being selected; onLongMessageClick sets it, exitActionMode clears it,
   * and both copy it into the adapter.
   */
  private var actionMode = false
  /**
   * True between onSearchClicked and exitSearchMode; while it is set, scrollToMessage jumps
   * instead of animating and item change animations stay off.
   */
  internal var searchMode = false

  /**
   * Kept only so search mode can switch change animations off and back on; released in
   * onDestroyView.
   */
  private var itemAnimator: LazyViewHolderAnimator? = null

  internal val viewModel: ConversationViewModel get() = conversationViewModel
  internal var msgRecyclerIsScrollingUp = false

  override fun isSearchMode(): Boolean = searchMode

  /**
   * Set to false by hideEmojiKeyboard and by onKeyboardHeightChanged when the soft keyboard takes
   * the emoji panel's place; while it is true, a zero keyboard height leaves the panel shown.
   */
  var emojiKeyboardVisible = false
  /**
   * Last soft keyboard height seen by onKeyboardHeightChanged, which ignores any report equal to
   * this value.
   */
  var keyboardHeight = 0

  /**
   * Performs animated jumps to positions outside the visible range; its end callback, set in
   * onViewCreated, runs the deferred work flagged by loadMorePending and submitPending.
   */
  internal var scrollHelper: RecyclerAnimationScrollHelper? = null
  internal var scrollLocked = false
  /**
   * Written on every scroll by scrollListener and read by adapterDataObserver when an item is
   * inserted at position 0.
   */
  internal var atBottom = false
  /**
   * Both flags are read and cleared only in the scroll helper's end callback, which then loads the
   * next page or resubmits the current list.
   */
  internal var loadMorePending = false
  internal var submitPending = false

  /**
   * Keeps atBottom current and reports the top visible position to the view model on each scroll.
   */
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // This is the holder for the newest message. It is null when position 0 is not laid out, and
      // that case counts as not at bottom.
      val bottomChild =
        view.findViewById<RecyclerView>(R.id.messagesList).findViewHolderForAdapterPosition(0)
      // In a reversed layout the first completely visible position is the top edge of the screen;
      // it is NO_POSITION when no item fits fully, for example a single message taller than the
      // list.
      val topChildPosition = recyclerView.findFirstCompletelyVisibleItemPosition()
      // Exact pixel equality: with height 1000, head item bottom 940, margin 12 and paddingBottom
      // 48, 1000 - 940 - 12 = 48 gives true; a head item one pixel higher gives false.
      atBottom =
        bottomChild != null && recyclerView.height - bottomChild.itemView.bottom - messageMargin == recyclerView.paddingBottom
      // Falls back to the first partly visible position when no item is fully visible, so the read
      // marker still moves.
      conversationViewModel.markMessagesAsRead(if (topChildPosition == RecyclerView.NO_POSITION) recyclerView.findFirstVisibleItemPosition() else topChildPosition)
    }
  }

  /**
   * Shared by forwardIcon and the forward label so both forward the current selection.
   */
  private val forwardClickListener = View.OnClickListener {
    forwardSelectedMessages()
  }

  /**
   * Follows the head of the list when items arrive there, and keeps it pinned when items move
   * while it is shown.
   */
  private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      // Only inserts at position 0 matter; pages added at the far end of the list never trigger a
      // scroll.
      if (positionStart == 0 && itemCount > 0) {
        Timber.d("tryScrollToBottomPosition")
        val messagesAdapter = adapter
        if (messagesAdapter != null && messagesAdapter.currentList.size > 0) {
          // Item 0 is the one just inserted at the head, and its type decides whether to follow
          // it.
          val first = messagesAdapter.getItem(0)
          // A SolvotixChangedItem at the head always scrolls. A plain message scrolls only when
          // atBottom was true at the last scroll event.
          val shouldScrollToBottom =
            (atBottom && first is MessageListItem.BaseMessageItem) || first is MessageListItem.SolvotixChangedItem
          if (shouldScrollToBottom) {
            // Posted to the list so the scroll runs after the layout pass that places the inserted
            // item.
            view.findViewById<RecyclerView>(R.id.messagesList)?.post(InclusiveFlag(this@ConversationRecyclerManager))
          }
        }
      }
    }

    // Uses a local atBottom that shadows the field: it checks whether position 0 is at least
    // partly visible right now and does not update the field.
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
      view.findViewById<RecyclerView>(R.id.messagesList)
        ?.let { list ->
          val atBottom = list.findFirstVisibleItemPosition() == 0
          if (atBottom) {
            list.scrollToPosition(0)
          }
        }
    }
  }

  /**
   * Swiping a message opens the reply UI for it. The 300 ms delay lets the swipe settle, and by
   * then the list may have changed, so a failing getItem is caught and only printed. The coroutine
   * runs in the view lifecycle scope and is cancelled with the view.
   */
  private val swipeController = MessageSwipeController(
    fragment.requireContext(),
    object : SwipeControllerActions {
      override fun showReplyUI(position: Int) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
          delay(300)
          try {
            (adapter?.getItem(position) as? MessageListItem.BaseMessageItem)?.message?.let {
              conversationViewModel.onMessageReplySelected(it)
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
  )

  /**
   * The local `view` may be null here, unlike the property, which would throw; both lambdas below
   * go through the property, so they need the view when they run.
   */
  init {
    val view = fragment.view
    EmojiManager(
      view,
      fragment.childFragmentManager,
      { emoji ->
        val messageInput = this@ConversationRecyclerManager.view.findViewById<EmojiEditText>(R.id.messageInput)
        // A negative selection start means the input has no cursor, so the emoji goes at the end.
        if (messageInput.selectionStart < 0) {
          messageInput.append(emoji!!.emoji)
        } else {
          // Selection ends can come in either order, so min and max set the range: start 7, end 3
          // replaces characters 3 to 7 with the emoji, and start equal to end simply inserts it.
          messageInput.text?.replace(
            min(
              messageInput.selectionStart,
              messageInput.selectionEnd
            ), max(messageInput.selectionStart, messageInput.selectionEnd), emoji!!.emoji, 0,
            emoji.emoji.length
          )
        }
      },
      { event ->
        this@ConversationRecyclerManager.view.findViewById<EmojiEditText>(R.id.messageInput)?.dispatchKeyEvent(event)
      })

    // viewLifecycleOwner throws when there is no view, so the lifecycle observer, and with it
    // onViewCreated, is registered only when a view exists.
    view?.let {
      fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }
  }

  /**
   * Animates when the target is already on screen, or when the only visible item is position 0;
   * otherwise it starts a helper jump, unless one is already running, in which case the request is
   * dropped.
   */
  fun fastSmoothScrollToMessage(position: Int, direction: Int? = null, bottom: Boolean) {
    Timber.d("FastSmoothScrollToMessage (position=$position, direction=$direction, bottom=$bottom)")
    val firstVisible = view.findViewById<RecyclerView>(R.id.messagesList).findFirstCompletelyVisibleItemPosition()
    val lastVisible = view.findViewById<RecyclerView>(R.id.messagesList).findLastVisibleItemPosition()
    conversationViewModel.resetPendingScroll()
    if (firstVisible != RecyclerView.NO_POSITION && position in firstVisible..lastVisible || position == 0 && lastVisible == 0) {
      view.findViewById<RecyclerView>(R.id.messagesList).smoothScrollToPosition(position)
    } else if (scrollHelper?.isAnimationRunning() != true) {
      val selectedPosition = adapter?.selectedPosition ?: RecyclerView.NO_POSITION
      // With lastVisible 10 and no selection, position 5 gives 0 and position 30 gives 1; with a
      // selected item at 3, position 5 gives 1, because 3 is below the target.
      val scrollDirection =
        if (position < lastVisible && (selectedPosition == RecyclerView.NO_POSITION || selectedPosition >= position)) 0 else 1
      scrollHelper?.scrollToPosition(position, direction = scrollDirection, fromEnd = bottom)
    }
  }

  /**
   * Each selected item is cast to BaseMessageItem, so a selection holding any other item type
   * throws ClassCastException. Each key of selectedIds is then passed to notifyItemRemoved as an
   * adapter position.
   */
  fun deleteItems() {
    adapter?.selectedItems?.let { items ->
      conversationViewModel.deleteItems(items.map { (it as MessageListItem.BaseMessageItem).message })
    }
    adapter?.selectedIds?.forEach { key, _ ->
      adapter?.notifyItemRemoved(key)
    }
  }

  /**
   * A null position means the message is not in the loaded list, so the history search coroutine
   * takes over. Otherwise the item may be selected, and in search mode without forceSmoothScroll
   * the list jumps there at once. In all other cases it animates, with fromEnd true only when
   * nothing is selected.
   */
  fun scrollToMessage(messageId: Long, forceSmoothScroll: Boolean = false, select: Boolean = true) {
    val position = adapter?.getMessagePosition(messageId)
    Timber.d("SEARCH -> $position")
    conversationViewModel.resetPendingScroll()
    if (position == null) {
      Timber.d("SEARCH -> Try to search message in local storage")
      fragment.viewLifecycleOwner.lifecycleScope.launch { SearchInHistoryCoroutine(this@ConversationRecyclerManager, messageId).invoke() }
    } else {
      if (select) {
        adapter?.selectItem(position, forceSmoothScroll)
        if (searchMode && !forceSmoothScroll) {
          view.findViewById<RecyclerView>(R.id.messagesList).scrollToPosition(position)
          return
        }
      }
      fastSmoothScrollToMessage(position, bottom = !select)
    }
  }

  /**
   * Undoes onLongMessageClick: the normal toolbar and message input come back, the forward bar
   * hides, and focus returns to the input.
   */
  fun exitActionMode() {
    actionMode = false
    adapter?.isActionMode = actionMode
    adapter?.removeSelection()
    view.findViewById<View>(R.id.toolbarActionMode).isVisible = actionMode
    view.findViewById<View>(R.id.toolbarNormal).isVisible = !actionMode
    view.findViewById<View>(R.id.messageLayout).isVisible = !actionMode
    view.findViewById<View>(R.id.forwardLayout).isVisible = actionMode
    view.findViewById<EmojiEditText>(R.id.messageInput).requestFocus()
  }

  /**
   * A blocked profile swaps the message input for the unblock button.
   */
  fun blockedProfileMode(isBlocked: Boolean) {
    view.findViewById<View>(R.id.messageLayout).isVisible = !isBlocked
    view.findViewById<View>(R.id.unblockedProfileBtn).isVisible = isBlocked
  }

  /**
   * Resets the search views and results even when search mode is already off; hiding the keyboard
   * and turning animations back on happen only when leaving search mode. findMessages("") clears
   * the result set in the view model.
   */
  fun exitSearchMode() {
    if (searchMode) {
      searchMode = false
      itemAnimator?.enableChangeAnimations()
      UIUtil.hideKeyboard(fragment.requireActivity())
    }
    adapter?.removeFoundSelection()
    view.findViewById<View>(R.id.searchMessagesLayout).isVisible = false
    view.findViewById<TextView>(R.id.searchItemsCount).text = ""
    view.findViewById<View>(R.id.searchContainer).isVisible = searchMode
    view.findViewById<EditText>(R.id.editTextSearch).setText("")
    view.findViewById<View>(R.id.userContainer).isVisible = !searchMode
    view.findViewById<View>(R.id.messageLayout).isVisible = !searchMode
    view.findViewById<EmojiEditText>(R.id.messageInput).requestFocus()
    conversationViewModel.findMessages("")
  }

  /**
   * Returns before leaving action mode when nothing is selected, so an empty tap keeps the
   * toolbar. toInt keeps only the low 32 bits of each Long id.
   */
  fun forwardSelectedMessages() {
    val ids = adapter?.selectedMessageWithLinksData
      ?.map { (it as MessageListItem.BaseMessageItem).message.message.id.toInt() }
      ?.toIntArray()

    if (ids == null || ids.isEmpty()) {
      return
    }

    exitActionMode()
    conversationViewModel.openSelectConversationDialog(ids)
  }

  fun submitMessageList(list: List<MessageListItem>, force: Boolean) {
    // Worked cases: force=false picks ConversationScrollRunnable; force=true with
    // pendingScrollMessageId 42 also picks it, with the pending flag true; force=true with id 0
    // only refreshes the empty state after the diff.
    val pendingScroll = conversationViewModel.pendingScrollMessageId > 0
    Timber.d("NotifyDataSetChanged (size: ${list.size}, isLoading: $force, pendingScrollToMessage: $pendingScroll")
    // No scroll while a page loads: the list keeps its place and only its empty state is updated,
    // unless the chat's view is gone by the time the diff ends (as in ConversationScrollRunnable).
    adapter?.submitList(
      list, if (!force || pendingScroll) ConversationScrollRunnable(this, pendingScroll, 0) else Runnable { if (fragment.view != null) updateEmptyState() }
    )
  }

  /**
   * Uses the first selected item; returns without leaving action mode when that item is missing or
   * is not a message.
   */
  fun replyToSelected() {
    val message =
      (adapter?.selectedItems?.firstOrNull() as? MessageListItem.BaseMessageItem?)?.message ?: return
    exitActionMode()
    onReplyClicked(message)
  }

  /**
   * Empty only when the list is known to be empty and nextPageLoading is exactly false; a null
   * list or a null loading flag counts as not empty. The text is set each call, with a separate
   * string for note to self.
   */
  fun updateEmptyState() {
    val isEmpty = conversationViewModel.messageListItems.value?.size == 0 && conversationViewModel.nextPageLoading.value == false
    view.findViewById<TextView>(R.id.emptyMessages)?.text = fragment.getString(if(noteToSelf) R.string.conversation_empty_messages_note_self else R.string.conversation_empty_messages)
    view.findViewById<RecyclerView>(R.id.messagesList)
      ?.post(ConversationScrollRunnable(this, isEmpty, 1))
  }

  /**
   * Each press undoes one layer: search mode, then selection, then the visible emoji panel with
   * the soft keyboard; only after that is the callback disabled and the screen left.
   */
  fun handleOnBackPressed(onBackPressedDispatcher: OnBackPressedCallback) {
    if (searchMode) {
      exitSearchMode()
    } else if (actionMode) {
      exitActionMode()
    } else {
      if (view.findViewById<RelativeLayout>(R.id.emoji_keyboard)?.isVisible == true) {
        hideEmojiKeyboard()
        view.findViewById<EmojiEditText>(R.id.messageInput).hideSoftKeyboard()
      } else {
        onBackPressedDispatcher.isEnabled = false
        onBackPressed()
      }
    }
  }

  /**
   * Resets the emoji button icon and the flag as well as hiding the panel, so keyboardHidden and
   * back presses leave all three consistent.
   */
  fun hideEmojiKeyboard() {
    Timber.d("hideEmojiKeyboard()")
    view.findViewById<AppCompatImageView>(R.id.buttonEmojiKeyboard).setDrawableWithAnimation(R.drawable.ic_keyboard_emoji)
    emojiKeyboardVisible = false
    view.findViewById<RelativeLayout>(R.id.emoji_keyboard)?.isVisible = false
  }

  /**
   * The text is wrapped in the chat_shared_from_solvotix format string before the fragment shares
   * it.
   */
  fun shareText(text: String) {
    conversationViewModel.onShareClicked()
    val shareText = fragment.getString(R.string.chat_shared_from_solvotix, text)
    fragment.shareMessage(shareText)
  }

  //region Event Handlers
  internal fun onBackPressed() {
    // The `!= false` test also counts a null text as empty, so an empty note to self with nothing
    // typed is deleted on leaving.
    val isEmptyNoteToSelf = noteToSelf
        && adapter?.itemCount == 0
        && view.findViewById<EmojiEditText>(R.id.messageInput).text?.isEmpty() != false
    if (isEmptyNoteToSelf) {
      conversationViewModel.deleteConversation()
    }
    (fragment as ConversationFragment).getMessageNotification().onConversationClosed()
    // any stops at the first destination that pops, so list order sets priority; navigateUp runs
    // only when none of them is on the back stack.
    val isBackHandled =
      SHARING_BACK_DESTINATION_IDS.any {
        fragment.findNavController().popBackStack(
          it,
          false
        )
      }
    if (!isBackHandled) {
      fragment.findNavController().navigateUp()
    }
  }

  /**
   * When the view state already says blocked, the view model is called directly; otherwise
   * ProfileBlockedDialog is shown first and calls it from its callback.
   */
  override fun onBlockedClicked() {
    val viewState = conversationViewModel.viewStateLD.value
    if (viewState?.blocked == true) {
      conversationViewModel.onBlockedClicked()
    } else {
      ProfileBlockedDialog().showDialog(fragment.requireContext(), profile.nickname) {
        conversationViewModel.onBlockedClicked()
      }
    }
  }

  override fun onCopyClicked(messageItem: MessageWithLinksData) {
    onMessageCopy(messageItem)
  }

  override fun onDeleteClicked(messageItem: MessageWithLinksData) {
    // Deletes only after the dialog's first callback runs; the title and body use the plural forms
    // for a count of one.
    MessagingDeleteDialog().showDialog(
      fragment.requireContext(),
      fragment.resources.getQuantityString(
        R.plurals.plurals_dialog_delete_message_title, 1, 1
      ),
      fragment.resources.getQuantityString(
        R.plurals.plurals_dialog_delete_message, 1, 1
      ),
      { onMessageDelete(messageItem) },
      {})
  }

  /**
   * Runs on the view lifecycle's ON_DESTROY, so the adapter and animator are not held past the
   * view; later adapter calls become no-ops.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroyView() {
    itemAnimator = null
    adapter = null
  }

  override fun onForwardClicked(messageItem: MessageWithLinksData) {
    onMessageForward(messageItem)
  }

  /**
   * Sizes the emoji panel to the soft keyboard. Going from 0 to 820 with withAnimationCallback
   * sets height 820, places the panel 820 px down and shows it at once; without the callback it is
   * shown 100 ms later and slides up to 0. A height of 0 hides the panel unless the emoji keyboard
   * flag is set.
   */
  fun onKeyboardHeightChanged(height: Int, isVisible: Boolean, withAnimationCallback: Boolean) {
    Timber.d("onKeyboardHeightChanged $height, isVisible $isVisible, withAnimationCallback: $withAnimationCallback")
    if (keyboardHeight != height) {
      keyboardHeight = height
      if (height > 0) {
        val emoji_keyboard = view.findViewById<RelativeLayout>(R.id.emoji_keyboard)
        // The non-null assertion throws if the layout has no emoji_keyboard view.
        val keyboardParams = emoji_keyboard!!.layoutParams
        keyboardParams.height = height
        emoji_keyboard.layoutParams = keyboardParams
        if (emoji_keyboard.visibility != View.VISIBLE && withAnimationCallback) {
          emoji_keyboard.translationY = height.toFloat()
          emoji_keyboard.visibility = View.VISIBLE
        } else if (emoji_keyboard.visibility != View.VISIBLE) {
          emoji_keyboard.translationY = height.toFloat()
          emoji_keyboard.postDelayed({
            emoji_keyboard.visibility = View.VISIBLE
            emoji_keyboard.animate().translationY(0f).start()
          }, 100)
        }
        // The soft keyboard now covers the panel's place, so the emoji state and its button icon
        // are reset.
        if (emojiKeyboardVisible) {
          emojiKeyboardVisible = false
          view.findViewById<AppCompatImageView>(R.id.buttonEmojiKeyboard).setDrawableWithAnimation(
            R.drawable.ic_keyboard_emoji
          )
        }
      } else {
        if (!emojiKeyboardVisible) {
          view.findViewById<RelativeLayout>(R.id.emoji_keyboard)?.isVisible = false
        }
      }
    }
  }

  /**
   * The clip label is "Copied message" for links as well as message text.
   */
  override fun onLinkCopy(link: String) {
    fragment.requireContext().copyToClipboard(link, "Copied message")
  }

  override fun onLinkOpenInBrowser(link: String) {
    fragment.requireContext().openLink(link)
  }

  override fun onLinkShare(link: String) {
    shareText(link)
  }

  /**
   * Leaves search first, then redraws every row with notifyDataSetChanged so all bind in selection
   * mode; the reply bar is hidden along with the message input.
   */
  override fun onLongMessageClick(messageWithLinksData: MessageWithLinksData) {
    exitSearchMode()
    actionMode = true
    adapter?.isActionMode = actionMode
    adapter?.notifyDataSetChanged()
    view.findViewById<View>(R.id.toolbarActionMode).isVisible = actionMode
    view.findViewById<View>(R.id.toolbarNormal).isVisible = !actionMode
    view.findViewById<View>(R.id.messageLayout).isVisible = !actionMode
    view.findViewById<View>(R.id.replyGlobalLayout).isVisible = false
    view.findViewById<View>(R.id.forwardLayout).isVisible = actionMode
  }

  override fun onMessageCopy(messageWithLinksData: MessageWithLinksData) {
    // Messages without text copy nothing.
    messageWithLinksData.message.text?.apply {
      fragment.requireContext().copyToClipboard(this, "Copied message")
    }
  }

  override fun onMessageDelete(messageWithLinksData: MessageWithLinksData) {
    conversationViewModel.messageDelete(messageWithLinksData)
  }

  override fun onMessageForward(messageWithLinksData: MessageWithLinksData) {
    // Same single-id path as forwardSelectedMessages, without leaving action mode.
    val ids: IntArray = intArrayOf(messageWithLinksData.message.id.toInt())
    this.conversationViewModel.openSelectConversationDialog(ids)
  }

  override fun onMessageMediaUpdated(messageWithLinksData: MessageWithLinksData) {
    conversationViewModel.updateMessageMedia(messageWithLinksData)
  }

  override fun onMessageRead(
    messageWithLinksData: MessageWithLinksData,
    position: Int
  ) {
    // Only a read at position 0, the bottom of the reversed list, posts the follow-up runnable.
    if (position == 0) {
      view.findViewById<RecyclerView>(R.id.messagesList)
        .post(ReadPostRunnable(this, position))
    }
  }

  override fun onMessageReadAction(messageWithLinksData: MessageWithLinksData) {
  }

  override fun onMessageReply(messageWithLinksData: MessageWithLinksData) {
    conversationViewModel.onMessageReplySelected(messageWithLinksData)
  }

  override fun onMessageResend(messageWithLinksData: MessageWithLinksData) {
    this.conversationViewModel.resendMessage(messageWithLinksData)
  }

  override fun onMessageResendBluetooth(messageWithLinksData: MessageWithLinksData) {
    this.conversationViewModel.resendMessageBluetooth(messageWithLinksData)
  }

  /**
   * Reply is offered only for exactly one selected message; a count of zero ends action mode,
   * otherwise the counter and the share and resend buttons are refreshed from the adapter.
   */
  override fun onMessageSelect(isSelected: Boolean) {
    val selectedCount: Int = adapter?.selectedCount ?: 0
    val isSingleSelection = selectedCount == 1
    view.findViewById<AppCompatImageView>(R.id.replyIcon).isVisible = isSingleSelection
    view.findViewById<TextView>(R.id.reply).isVisible = isSingleSelection

    if (selectedCount == 0) {
      exitActionMode()
    } else {
      view.findViewById<TextView>(R.id.textViewSelectedCount).text =
        selectedCount.toString()
      view.findViewById<AppCompatImageView>(R.id.buttonSendXmpp)
        .visibleIf(adapter?.needShowResendBTItem() ?: false)
      view.findViewById<AppCompatImageView>(R.id.buttonSendBt)
        .visibleIf(adapter?.needShowResendXMPPItem() ?: false)
      view.findViewById<AppCompatImageView>(R.id.buttonShare)
        .visibleIf(adapter?.needShowShareMenuItem() ?: false)
    }
  }

  override fun onMessageShare(messageWithLinksData: MessageWithLinksData) {
    // Messages without text are not shared.
    messageWithLinksData.message.text?.let {
      shareText(it)
    }
  }

  override fun onMuteClicked() {
    conversationViewModel.onMuteClicked()
  }

  override fun onOpenProfileClicked() {
    // Note to self has no other profile to open, so the click is ignored.
    if (!noteToSelf)
      conversationViewModel.onOpenProfileClicked()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    // Runs on the view lifecycle's ON_PAUSE so the soft keyboard does not stay open over another
    // screen.
    UIUtil.hideKeyboard(fragment.requireActivity())
  }

  override fun onSolvotixChangedClick() {
    onOpenProfileClicked()
  }

  override fun onRepliedMessageClick(messageWithLinksData: MessageWithLinksData) {
    // Ignored while any message is selected, so taps during selection do not jump to the quoted
    // message.
    if (adapter?.selectedItems.isNullOrEmpty()) {
      conversationViewModel.onRepliedMessageClick(messageWithLinksData)
    }
  }

  override fun onReplyClicked(messageItem: MessageWithLinksData) {
    onMessageReply(messageItem)
  }

  override fun onResendBtClicked(messageItem: MessageWithLinksData) {
    onMessageResend(messageItem)
  }

  override fun onResendXmppClicked(messageItem: MessageWithLinksData) {
    onMessageResend(messageItem)
  }

  /**
   * Leaves action mode first, so the two modes never show together. Change animations stay off
   * until exitSearchMode turns them back on, and the query runnable is posted 200 ms later only if
   * the field took focus.
   */
  override fun onSearchClicked() {
    exitActionMode()
    searchMode = true
    itemAnimator?.disableChangeAnimations()
    view.findViewById<View>(R.id.searchContainer).isVisible = searchMode
    view.findViewById<View>(R.id.searchMessagesLayout).isVisible = searchMode
    view.findViewById<View>(R.id.userContainer).isVisible = !searchMode
    view.findViewById<View>(R.id.forwardLayout).isVisible = !searchMode
    view.findViewById<View>(R.id.messageLayout).isVisible = !searchMode
    val editTextSearch = view.findViewById<EditText>(R.id.editTextSearch)
    if (editTextSearch.requestFocus()) {
      editTextSearch.postDelayed(SearchQueryRunnable(this, editTextSearch), 200)
    }
  }

  override fun onSendBtcClicked() {
    conversationViewModel.onSendBtcClicked()
  }

  override fun onShareClicked(messageItem: MessageWithLinksData) {
    onMessageShare(messageItem)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onViewCreated() {
    // Swipe handling and the float button attach to the list before the adapter exists; the
    // adapter is attached below.
    ItemTouchHelper(swipeController).attachToRecyclerView(view.findViewById<RecyclerView>(R.id.messagesList))
    view.findViewById<FloatActionCounterButton>(R.id.floatButton)
      .attachToRecyclerView(view.findViewById<RecyclerView>(R.id.messagesList), CallbackDispatcher(this))

    fragment.setupDefaultObservers(conversationViewModel)
    val activity = fragment.requireActivity()

    val messagesAdapter = MessagesAdapter(
      fragment.layoutInflater,
      this,
      this,
      avatarProvider,
      messageTimeFormatter,
      linksExtractor,
      messageLinkPreviewLoader,
      profile.nickname,
      noteToSelf)

    adapter = messagesAdapter
    // setHasStableIds must run before the adapter gets observers, so it comes before the list and
    // the data observer take the adapter.
    adapter?.setHasStableIds(true)

    view.findViewById<RecyclerView>(R.id.messagesList)?.itemAnimator =
      LazyViewHolderAnimator().also { itemAnimator = it }

    // A list already held by the view model, for example when the view is recreated, is submitted
    // right away with force false.
    conversationViewModel.messageListItems.value?.let {
      if (it.isNotEmpty()) {
        submitMessageList(it, false)
      }
    }
    view.findViewById<RecyclerView>(R.id.messagesList)?.let {
      it.adapter = messagesAdapter
      it.addItemDecoration(ConversationRecyclerItemDecoration())

    }

    // reverseLayout is true, so position 0 sits at the bottom; the scroll listener, the insert
    // handling and the float button all rely on this.
    val messagesListManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, true)
    view.findViewById<RecyclerView>(R.id.messagesList)?.let {
      it.layoutManager = messagesListManager
    }

    // Work that would disturb a running jump is deferred: the end callback loads the next page and
    // resubmits the latest list, or an empty one if the view model has none.
    scrollHelper = RecyclerAnimationScrollHelper(
      view.findViewById(R.id.messagesList),
      messagesListManager
    ).also {
      it.setAnimationCallback(object : RecyclerAnimationScrollHelper.AnimationCallback {

        override fun onEndAnimation() {

          if (loadMorePending) {
            Timber.d("Scroll ended. Load more messages")
            loadMorePending = false
            conversationViewModel.loadMessages(true)
          }
          if (submitPending) {
            Timber.d("Scroll ended. Submit list")
            submitPending = false
            submitMessageList(conversationViewModel.messageListItems.value ?: emptyList(), false)
          }
        }
      })
    }
    messageMargin =
      activity.resources.getDimensionPixelSize(R.dimen.conversation_messages_margin)

    // Only for note to self: the Bluetooth button is hidden, the send icon follows whether the
    // input is blank, the draft is saved on each text change, and a hint and hint colour are set.
    if (noteToSelf) {
      view.findViewById<AppCompatImageView>(R.id.buttonSendViaBt)?.visibility =
        View.GONE
      view.findViewById<AppCompatImageView>(R.id.buttonSendViaXmpp)?.setImageDrawable(
        ContextCompat.getDrawable(activity, R.drawable.ic_no_text_send_button_note)
      )


      view.findViewById<EmojiEditText>(R.id.messageInput)?.afterTextChanged { text ->
        view.findViewById<AppCompatImageView>(R.id.buttonSendViaXmpp)?.setImageDrawable(
          ContextCompat.getDrawable(
            activity,
            if (text.isNullOrBlank()) R.drawable.ic_no_text_send_button_note else R.drawable.ic_text_send_button_note
          )
        )

      }

      view.findViewById<EmojiEditText>(R.id.messageInput).hint =
        activity.getString(R.string.chat_enter_message)
      view.findViewById<EmojiEditText>(R.id.messageInput).afterTextChanged { text ->
        conversationViewModel.updateDraft(view.findViewById<EmojiEditText>(R.id.messageInput)!!.text?.toString() ?: "")
      }
      view.findViewById<EmojiEditText>(R.id.messageInput).setHintTextColor(
        ResourcesCompat.getColor(
          activity.resources,
          R.color.white_60,
          activity.theme
        )
      )
    }

    // First of two scroll listeners: this one tracks atBottom and read state, and the paging
    // listener is added near the end.
    view.findViewById<RecyclerView>(R.id.messagesList)?.addOnScrollListener(scrollListener)
    view.findViewById<AppCompatImageView>(R.id.imageViewMenu).setOnClickListener(ConversationToolbarClickListener(this, 1))
    view.findViewById<AppCompatImageView>(R.id.buttonSendViaBt)
      .setOnClickListener(
        ConversationInputClickListener(
          this,
          1
        )
      )

    // Closing the soft keyboard also closes the emoji panel.
    view.findViewById<EmojiEditText>(R.id.messageInput)?.addKeyboardListener(object :
      KeyboardListener {
      override fun keyboardHidden() {
        hideEmojiKeyboard()
      }

      override fun keyboardVisible() {
      }

    })

    view.findViewById<AppCompatImageView>(R.id.buttonSendViaXmpp)
      .setOnClickListener(
        ConversationActionClickListener(
          this,
          2
        )
      )
    view.findViewById<AppCompatImageView>(R.id.forwardIcon)
      .setOnClickListener(forwardClickListener)
    view.findViewById<TextView>(R.id.forward)
      .setOnClickListener(forwardClickListener)
    view.findViewById<AvatarView>(R.id.avatarViewToolbar)
      .setOnClickListener(
        MessageActionClickListener(
          this,
          2
        )
      )
    view.findViewById<TextView>(R.id.textViewToolbarUserName)
      .setOnClickListener(
        MessageActionClickListener2(
          this,
          2
        )
      )
    view.findViewById<AppCompatImageView>(R.id.buttonDelete)
      .setOnClickListener(
        ConversationSearchClickListener(
          this,
          2
        )
      )
    view.findViewById<LinearLayout>(R.id.unblockedProfileBtn)
      .setOnClickListener(
        ConversationInputClickListener(
          this,
          2
        )
      )
    view.findViewById<AppCompatImageView>(R.id.buttonForward)
      .setOnClickListener {
        forwardSelectedMessages()
      }
    view.findViewById<AppCompatImageView>(R.id.buttonCopy)
      .setOnClickListener(
        ConversationActionClickListener(
          this,
          3
        )
      )
    view.findViewById<AppCompatImageView>(R.id.buttonShare)
      .setOnClickListener(
        MessageActionClickListener(
          this,
          3
        )
      )
    view.findViewById<AppCompatImageView>(R.id.buttonClose)
      .setOnClickListener(
        ConversationActionClickListener(
          this,
          0
        )
      )
    view.findViewById<AppCompatImageView>(R.id.buttonSendXmpp)
      .setOnClickListener(
        MessageActionClickListener(
          this,
          0
        )
      )
    view.findViewById<AppCompatImageView>(R.id.buttonSendBt)
      .setOnClickListener(
        MessageActionClickListener2(
          this,
          0
        )
      )
    // Both search arrows start disabled.
    view.findViewById<AppCompatImageView>(R.id.searchPreviousMessage)
      .let {
        it.isEnabled = false
        it.setOnClickListener(
          ConversationSearchClickListener(
            this,
            0
          )
        )
      }
    view.findViewById<AppCompatImageView>(R.id.searchNextMessage)
      .let {
        it.isEnabled = false
        it.setOnClickListener(
          ConversationInputClickListener(
            this,
            0
          )
        )
      }
    view.findViewById<AppCompatImageView>(R.id.imageViewSearchClear)
      .setOnClickListener {
        // Clears the query before exitSearchMode, which also resets the field and the results.
        view.findViewById<EditText>(R.id.editTextSearch).text.clear()
        exitSearchMode();
      }
    view.findViewById<AppCompatImageView>(R.id.buttonEmojiKeyboard)
      .setOnClickListener(
        ConversationActionClickListener(
          this,
          1
        )
      )
    // Only the IME search action is handled. An empty query restores the message input and hides
    // the results bar; a non-empty one hides the input and shows the bar. Both pass the query to
    // findMessages, and returning true consumes the action.
    view.findViewById<EditText>(R.id.editTextSearch)
      .setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          val query = view.findViewById<EditText>(R.id.editTextSearch).text.toString()
          if (query.isEmpty()) {
            view.findViewById<AppCompatImageView>(R.id.imageViewSearchClear).visibility =
              View.GONE
            view.findViewById<ConstraintLayout>(R.id.messageLayout).visibility =
              View.VISIBLE
            view.findViewById<EmojiEditText>(R.id.messageInput).requestFocus()
            view.findViewById<ConstraintLayout>(R.id.searchMessagesLayout).visibility =
              View.GONE
            view.findViewById<TextView>(R.id.searchItemsCount).text = ""
          } else {
            view.findViewById<AppCompatImageView>(R.id.imageViewSearchClear).visibility =
              View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.messageLayout).invisible()
            view.findViewById<ConstraintLayout>(R.id.searchMessagesLayout).visibility =
              View.VISIBLE
          }
          conversationViewModel.findMessages(query)
          true
        } else false
      }
    view.findViewById<AppCompatImageView>(R.id.imageViewCloseReplyIcon)
      .setOnClickListener(
        MessageActionClickListener(
          this,
          1
        )
      )
    view.findViewById<AppCompatImageView>(R.id.replyIcon)
      .setOnClickListener(
        MessageActionClickListener2(
          this,
          1
        )
      )
    view.findViewById<TextView>(R.id.reply)
      .setOnClickListener(
        ConversationSearchClickListener(
          this,
          1
        )
      )
    view.findViewById<FloatActionCounterButton>(R.id.floatButton)
      .setOnClickListener {
        // Posted, so the smooth scroll to position 0 starts after any pending layout.
        view.findViewById<RecyclerView>(R.id.messagesList)?.post {
          view.findViewById<RecyclerView>(R.id.messagesList).smoothScrollToPosition(0)

        }
      }

    // Registered after the list holds the adapter, so inserts from the first submit above have
    // already passed.
    adapter?.registerAdapterDataObserver(adapterDataObserver)

    // The cast holds because messagesListManager was set as the layout manager above.
    val messagesLayoutManager =
      view.findViewById<RecyclerView>(R.id.messagesList)?.layoutManager as LinearLayoutManager
    val messagesListener = RecyclerViewScrollListener(
      view.findViewById<RecyclerView>(R.id.messagesList),
      messagesLayoutManager,
      LoadMoreMessagesLambda(this)
    )
    // The paging listener is the second scroll listener; canLoadMoreMessages and the message list
    // updates both reach it through these observers.
    conversationViewModel.canLoadMoreMessages.observe(fragment.viewLifecycleOwner, ObserverDispatcher(messagesListener))
    view.findViewById<RecyclerView>(R.id.messagesList)?.addOnScrollListener(messagesListener)
    conversationViewModel.messageListItems.observe(fragment.viewLifecycleOwner, ObserverDispatcher2(this, messagesListener))
    conversationViewModel.searchViewStateLD.observe(fragment.viewLifecycleOwner, LiveDataObserver(this))
    conversationViewModel.conversationEventsLD.observe(fragment.viewLifecycleOwner, DispatchingObserver(this))
  }

  /**
   * Not called from onViewCreated, so unread counts are observed only once this runs; each call
   * adds another observer.
   */
  fun setupUnreadCounter() {
    conversationViewModel
      .unreadMessagesCounter
      .observe(fragment.viewLifecycleOwner, CallbackObserver(this))
  }

  //endregion

  override fun showBottomSheetLinkMessageDialog(link: String) {
    // The link goes in under "ARG_LINK", and the sheet reports back through this manager's link
    // callbacks.
    BottomSheetLinkMessageDialog().apply {
      arguments = Bundle().apply {
        putString("ARG_LINK", link)
      }
      listener = this@ConversationRecyclerManager
    }.run { show(fragment.childFragmentManager, tag) }
  }

  override fun showMenu(
    holder: RecyclerView.ViewHolder,
    messageItem: MessageWithLinksData,
    anchorView: View,
    position: Int,
    onDismiss: () -> Unit
  ) {
    // onDismiss is called only through the popup's dismiss listener, so the caller's cleanup runs
    // when the popup closes.
    chatPopupMenuManager.showMenuPopup(anchorView, messageItem, noteToSelf, this)
      .setOnDismissListener {
        onDismiss()
      }
  }

  companion object {

    /**
     * A getter, so each access builds a new list; the order is the order onBackPressed tries to
     * pop back to these destinations.
     */
    internal val SHARING_BACK_DESTINATION_IDS: List<Int>
      get() = listOf(
        R.id.userProfileFragment,
        R.id.messagesFragment,
        R.id.solvotixSearchFragment,
        R.id.lannerexFragment,
        R.id.zalneNiaFragment,
        R.id.gameFragment,
        R.id.whosAroundFragment
      )
  }
}
