/*
 * Runs the conversation list screen. onViewCreated builds a ConversationsAdapter whose tap and
 * long-press callbacks point back at this fragment, sets up the RecyclerView with a
 * swipe-to-delete helper, and subscribes three view-model LiveData streams to observer objects
 * that are handed the fragment. A tap opens a conversation through the view model only when
 * allowedForNavigate() agrees. A long press adds the row to the view model's delete selection, and
 * a swipe towards the start asks for confirmation before deleteConversation runs. The adapter
 * lives only as long as the view, while pendingItem lasts until the fragment itself is destroyed.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.conversations.ConversationsExitSelectionAction
import app.messaging.conversations.ConversationsEnterSelectionAction
import app.messaging.conversations.ConversationsToolbarSetup
import kotlinx.coroutines.launch
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.AppDividerItemDecoration
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.view.recycler.ConversationItemAnimator
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.handler.BottomNavigationViewVisibilityHandler
import me.solvotix.android.databinding.FragmentConversationsBinding
import me.solvotix.android.presentation.messaging.MessagingDeleteDialog
import me.solvotix.android.presentation.messaging.bots.BotMessageProcessor
import app.observers.LiveDataObserver
import app.observers.ObserverDispatcher
import app.observers.TaggedObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationsFragment : BaseFragment<FragmentConversationsBinding>() {

    internal val viewModel by viewModel<ConversationsViewModel>()
    private val avatarProvider by inject<AvatarProvider>()
    private val botMessageProcessor by inject<BotMessageProcessor>()
    private val bottomNavigationHandler by inject<BottomNavigationViewVisibilityHandler>()

    /**
     * Cleared in onDestroy, not onDestroyView, so a value set here outlives a view recreation and
     * is dropped only with the fragment.
     */
    internal var pendingItem: ConversationListItem? = null
    /**
     * Created in onViewCreated and nulled in onDestroyView. The swipe-cancel callback reads it
     * with ?. because it can be null between views.
     */
    internal var adapter: ConversationsAdapter? = null

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConversationsBinding
        get() = FragmentConversationsBinding::inflate

    override fun onDestroy() {
        pendingItem = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * Records only a coarse position. A first visible index of 0 gives AT_TOP, while any other
     * index, for example 3, or NO_POSITION (-1) on an empty list, gives WITH_OFFSET.
     */
    override fun onPause() {
        super.onPause()
        val layoutManager = binding?.chatList?.layoutManager as LinearLayoutManager
        val listOffset = if (layoutManager.findFirstVisibleItemPosition() == 0) {
            ConversationsViewModel.ListPosition.AT_TOP
        } else {
            ConversationsViewModel.ListPosition.WITH_OFFSET
        }
        viewModel.saveListPosition(listOffset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(viewModel)
        // Rows call back through these method references, so taps go to onConversationClicked and
        // long presses to onConversationLongClicked.
        adapter = ConversationsAdapter(
            requireContext(),
            layoutInflater,
            avatarProvider,
            ::onConversationClicked,
            ::onConversationLongClicked,
            botMessageProcessor
        )
        withBinding {
            chatList.let {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                it.adapter = adapter
                it.itemAnimator = ConversationItemAnimator()
                // The divider takes its start and end insets from two dimension resources.
                it.addItemDecoration(
                    AppDividerItemDecoration(
                        requireContext(),
                        resources.getDimensionPixelSize(R.dimen.item_conversation_divider_start),
                        resources.getDimensionPixelSize(R.dimen.item_conversation_padding_end)
                    )
                )
            }
            val deleteCallback = SwipeDeleteCallback()
            ItemTouchHelper(deleteCallback).attachToRecyclerView(chatList)

            // Observers are registered against viewLifecycleOwner, so they detach when the view is
            // destroyed. This one also receives the binding, which is the withBinding receiver,
            // besides the fragment.
            viewModel.conversationsViewState.observe(
                viewLifecycleOwner,
                TaggedObserver(this, this@ConversationsFragment)
            )
            viewModel.conversationListItemFromDeleteLiveData.observe(
                viewLifecycleOwner,
                ObserverDispatcher(this@ConversationsFragment)
            )
            viewModel.xmppConversationStatusLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver(this@ConversationsFragment)
            )

            deleteChatBtn.setOnClickListener(MultiClickListener(this@ConversationsFragment))
            buttonClose.setOnClickListener(DispatchingClickListener(this@ConversationsFragment))
            setupToolbar()
        }
    }

    /**
     * Taps are ignored unless allowedForNavigate() returns true. Bottom navigation is hidden with
     * update(false) before the view model opens the conversation.
     */
    private fun onConversationClicked(item: ConversationListItem) {
        if (allowedForNavigate()) {
            bottomNavigationHandler.update(false)
            viewModel.openConversation(item)
        }
    }

    private fun onConversationLongClicked(item: ConversationListItem) {
        viewModel.addItemFromDelete(item)
    }

    internal fun finishActionMode() {
        withBinding(ConversationsExitSelectionAction(this))
    }

    /**
     * The safe cast yields null if the binding or layout manager is missing, and then the launched
     * block does nothing. Launching on lifecycleScope ties the scroll to the fragment's lifecycle.
     */
    internal fun scrollRecyclerView() {
        val layoutManager = binding?.chatList?.layoutManager as? LinearLayoutManager
        lifecycleScope.launch {
            layoutManager?.scrollToPosition(0)
        }
    }

    private fun setupToolbar() {
        withBinding(ConversationsToolbarSetup(this))
    }

    internal fun startActionMode() {
        withBinding(ConversationsEnterSelectionAction(this))
    }

    /**
     * Builds a ToolbarStateUpdater for the given status and hands it to withBinding.
     */
    internal fun updateToolbarState(status: ConversationStatus?) =
        withBinding(ToolbarStateUpdater(status, this))

    // Swiping an item towards the start reveals its delete layout and asks for confirmation.
    inner class SwipeDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = TODO("not supported")

        // Only START swipes act, and a holder with no item is left as it is. The dialog's first
        // lambda deletes the conversation and the second undoes the swipe.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            if (direction == ItemTouchHelper.START) {
                val holder = viewHolder as ConversationsAdapter.ConversationViewHolder
                val item = holder.item
                if (item != null) {
                    val fragment = this@ConversationsFragment
                    // Quantity 1 is passed both to pick the singular plural form and as its format
                    // argument.
                    MessagingDeleteDialog().showDialog(
                        fragment.requireContext(),
                        fragment.resources.getQuantityString(
                            R.plurals.plurals_dialog_delete_chat_title,
                            1,
                            1
                        ),
                        fragment.resources.getQuantityString(
                            R.plurals.plurals_dialog_delete_chat,
                            1,
                            1
                        ),
                        {
                            fragment.viewModel.deleteConversation(item)
                        },
                        {
                            // ItemTouchHelper leaves a swiped row offscreen. Cancelling resets its
                            // offset to 0, which hides the delete layout, and notifyDataSetChanged
                            // rebinds every row so the list is redrawn.
                            applySwipeOffset(holder, 0f)
                            fragment.adapter?.notifyDataSetChanged()
                        }
                    )
                }
            }
        }

        // Overridden without calling super, so the holder's own translation replaces the default
        // one. A dX of -120 shows the delete layout and shifts the row 120 px left, while a dX of
        // 0 or above hides it; dY and actionState are ignored.
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            applySwipeOffset(viewHolder as ConversationsAdapter.ConversationViewHolder, dX)
        }

        // Does nothing for holders with no bound item, so such rows neither move nor show the
        // delete layout.
        fun applySwipeOffset(holder: ConversationsAdapter.ConversationViewHolder, dX: Float) {
            if (holder.item != null) {
                holder.setDeleteLayoutVisibility(dX < 0)
                holder.translateX(dX)
            }
        }
    }
}
