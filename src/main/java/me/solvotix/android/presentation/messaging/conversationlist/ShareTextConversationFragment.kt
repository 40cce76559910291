/*
 * Shows a list of conversations to choose from when sharing text, with a toolbar whose title and
 * progress mode follow the view model's scan state. onViewCreated builds the list, with its
 * adapter, dividers and a swipe helper, then subscribes helper observer objects to the view
 * model's LiveData streams, handing them the fragment or the binding. Changes to the view are made
 * by passing function objects to withBinding, which call back into the fragment's public members.
 * The adapter field is assigned only inside onViewCreated, so nothing may read it before the view
 * is created.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.conversations.BluetoothButtonUpdater
import app.messaging.conversations.ButtonClickBinder
import app.messaging.conversations.SelectionUiUpdater
import app.observers.LiveDataObserver
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import me.solvotix.android.data.bluetooth.BTScanner
import observers.CallbackObserver
import me.solvotix.android.R
import me.solvotix.android.base.ui.AppDividerItemDecoration
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.view.ProgressBarToolbar
import me.solvotix.android.base.ui.view.recycler.LazyViewHolderAnimator
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareTextConversationFragment : BaseFragment<FragmentSelectConversationBinding>() {

    /**
     * Arguments are read only when args is first accessed, through its getter.
     */
    private val argsLazy = navArgs<ShareTextConversationFragmentArgs>()

    private val viewModelLazy = viewModel<ShareTextViewModel>()

    private val avatarProviderLazy = inject<AvatarProvider>()
    private val messageNotificationManagerLazy = inject<MessageNotificationManager>()

    /**
     * The generated inflate function matches this (inflater, parent, attachToParent) signature, so
     * it can be passed directly.
     */
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectConversationBinding =
        FragmentSelectConversationBinding::inflate

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectConversationAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            emptyContainer.gone()
            (requireActivity() as HomeActivity).setSupportActionBar(toolbar)
            (requireActivity() as HomeActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
            setupStatusbarInsets(toolbar)
            // The toolbar starts in the progress state; updateToolbarState later switches it by
            // scan state.
            toolbar.setTitle(getString(R.string.updating), ProgressBarToolbar.ToolbarState.IN_PROGRESS)
            setupDefaultObservers(viewModel)

            adapter = SelectConversationAdapter(
                context = requireContext(),
                inflater = layoutInflater,
                avatarProvider = avatarProviderLazy.value,
                itemClickBinder = ShareTextConversationClickFunction(this@ShareTextConversationFragment)
            )
            chatList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            chatList.adapter = adapter
            chatList.itemAnimator = LazyViewHolderAnimator()
            val dividerStartPadding =
                resources.getDimensionPixelSize(R.dimen.item_conversation_divider_start)
            val dividerEndPadding =
                resources.getDimensionPixelSize(R.dimen.item_conversation_padding_end)
            val dividerItemDecoration = AppDividerItemDecoration(
                context = requireContext(),
                insetStart = dividerStartPadding,
                insetEnd = dividerEndPadding
            )
            chatList.addItemDecoration(dividerItemDecoration)
            // The callback only moves rows sideways, so the helper adds a swipe gesture without
            // removing any item.
            val itemTouchHelper = ItemTouchHelper(ConversationSwipeCallback())
            itemTouchHelper.attachToRecyclerView(chatList)
            // Inside withBinding, this is the binding, so this observer receives both the binding
            // and the fragment.
            viewModel.conversationListItemLiveData.observe(
                viewLifecycleOwner,
                ObserverDispatcher2(this, this@ShareTextConversationFragment)
            )
        }
        // Runs after the block above, so the binder sees a list whose adapter is already set.
        withBinding(ButtonClickBinder(this@ShareTextConversationFragment))

        // The two LiveDataObserver classes come from different packages, so this one needs its
        // full package name. All four subscriptions use viewLifecycleOwner, so they stop when the
        // view is destroyed.
        viewModel.scanStateLiveData.observe(viewLifecycleOwner, observers.LiveDataObserver(this))
        viewModel.closeFragmentEvent.observe(viewLifecycleOwner, CallbackObserver(this))
        viewModel.whosAroundData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.xmppConversationStatusLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(this)
        )
    }

    /**
     * The clicked item is not passed on; the updater receives only the fragment.
     */
    internal fun onConversationClicked(item: ConversationListItem) {
        withBinding(SelectionUiUpdater(this))
    }

    internal fun turnBluetoothIconBtn() {
        withBinding(BluetoothButtonUpdater(this))
    }

    fun updateToolbarState(state: BTScanner.State) {
        withBinding(ShareTextUpdateToolbarState(state, this))
    }

    /**
     * The safe call on binding makes this do nothing when no view binding exists. false selects
     * the disconnected icon and true the connected one.
     */
    internal fun turnXmppIconBtn(isConnected: Boolean) {
        binding?.buttonSendViaXmpp?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (!isConnected) R.drawable.ic_disconnected_send_xmpp else R.drawable.ic_connected_send_xmpp
            )
        )
    }

    /**
     * Delegates to the lazy Koin lookup, so the view model is resolved on first use.
     */
    val viewModel: ShareTextViewModel
        get() = viewModelLazy.value

    internal val args: ShareTextConversationFragmentArgs
        get() = argsLazy.value

    // Swiping only shifts the item horizontally; a swipe never removes it.
    inner class ConversationSwipeCallback : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.START
    ) {

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            TODO("not supported")
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        /**
         * Super is not called, so the helper's default translation is skipped and the row moves
         * only by its own translateX. With START as the only swipe direction, dX is zero or
         * negative in a left-to-right layout.
         */
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Any other view holder type is not moved.
            val conversationViewHolder = viewHolder as? SelectConversationAdapter.ConversationViewHolder
            conversationViewHolder?.translateX(dX)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
