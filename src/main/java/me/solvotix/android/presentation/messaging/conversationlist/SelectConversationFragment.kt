/*
 * Shows a list of conversations to pick from and keeps the send buttons and toolbar in step with
 * the view model's scan and XMPP connection state. onViewCreated wires the screen once the view
 * exists: toolbar, back handling, the conversation RecyclerView with its adapter, divider and
 * swipe helper, then LiveData observers on the view model. Each observer and the back callback is
 * tied to viewLifecycleOwner, so they stop with the view rather than the fragment. Row taps return
 * through onConversationClicked, and swipes toward the start go through SwipeCallback to
 * viewModel.deleteConversation.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.conversations.SelectConversationBluetoothButtonUpdate
import app.messaging.conversations.SelectConversationSummaryUpdate
import app.messaging.conversations.SelectConversationButtonsBinder
import app.messaging.conversations.SelectConversationToolbarSetup
import me.solvotix.android.R
import me.solvotix.android.base.ui.AppDividerItemDecoration
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.view.recycler.LazyViewHolderAnimator
import me.solvotix.android.data.dto.ConversationListItem
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import app.observers.LiveDataObserver
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import observers.DispatchingObserver

class SelectConversationFragment :
    BaseFragment<FragmentSelectConversationBinding>() {

    /**
     * Read lazily from the fragment's navigation arguments on first access.
     */
    internal val args: SelectConversationFragmentArgs by navArgs()

    val viewModel by viewModel<ConversationsViewModel>()

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws, and each recreated
     * view gets a fresh adapter.
     */
    lateinit var adapter: SelectConversationAdapter

    private val avatarProvider by inject<AvatarProvider>()

    companion object {
        // Passed as the drag directions to SimpleCallback, so rows can be swiped but never
        // dragged.
        const val ZERO = 0
    }

    /**
     * Up pops the back stack like the back button does, and true is returned for every item, so
     * any menu selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            setupToolbar()
            setupDefaultObservers(viewModel)
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and cannot pop a stale NavController.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().popBackStack()
                    }
                },
            )
            // The empty-state container starts hidden whatever the list holds.
            emptyContainer.gone()
            adapter = SelectConversationAdapter(
                requireContext(),
                layoutInflater,
                avatarProvider,
                ::onConversationClicked,
            )
            // Vertical and not reversed, so the first conversation is drawn at the top.
            chatList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
            chatList.adapter = adapter
            chatList.itemAnimator = LazyViewHolderAnimator()
            // The divider is inset by the start and end dimensions so it lines up with the row
            // content.
            chatList.addItemDecoration(
                AppDividerItemDecoration(
                    requireContext(),
                    resources.getDimensionPixelSize(R.dimen.item_conversation_divider_start),
                    resources.getDimensionPixelSize(R.dimen.item_conversation_padding_end),
                ),
            )
            ItemTouchHelper(SwipeCallback()).attachToRecyclerView(chatList)
            // Observing with viewLifecycleOwner keeps list updates from reaching a destroyed
            // binding.
            viewModel.conversationListItemLiveData.observe(
                viewLifecycleOwner,
                ObserverDispatcher2(this, this@SelectConversationFragment),
            )
        }

        withBinding(SelectConversationButtonsBinder(this@SelectConversationFragment))
        viewModel.whosAroundData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.scanStateLiveData.observe(viewLifecycleOwner, LiveDataObserver(this))
        viewModel.xmppConversationStatusLiveData.observe(
            this.viewLifecycleOwner,
            DispatchingObserver(this),
        )
    }

    /**
     * Called by the adapter when a row is tapped, and applies SelectConversationSummaryUpdate to
     * the current binding.
     */
    internal fun onConversationClicked(item: ConversationListItem) {
        withBinding(SelectConversationSummaryUpdate(this))
    }

    private fun setupToolbar() {
        withBinding(SelectConversationToolbarSetup(this))
    }

    internal fun turnBluetoothIconBtn() {
        withBinding(SelectConversationBluetoothButtonUpdate(this))
    }

    /**
     * The safe calls make this a no-op once the view is gone; isConnected false shows the
     * disconnected icon, true the connected one.
     */
    internal fun turnXmppIconBtn(isConnected: Boolean) {
        binding?.buttonSendViaXmpp?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (!isConnected) R.drawable.ic_disconnected_send_xmpp else R.drawable.ic_connected_send_xmpp,
            ),
        )
    }

    /**
     * Supplies the generated inflate function used to create this fragment's binding.
     */
    override val bindingInflaterProvider: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentSelectConversationBinding
        get() = FragmentSelectConversationBinding::inflate

    // Swiping a conversation towards the start deletes it.
    inner class SwipeCallback : ItemTouchHelper.SimpleCallback(ZERO, ItemTouchHelper.START) {
        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            TODO("not supported")
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Only START swipes delete, and a holder with no bound item deletes nothing.
            if (direction == ItemTouchHelper.START) {
                (viewHolder as SelectConversationAdapter.ConversationViewHolder).item?.let {
                    viewModel.deleteConversation(it)
                }
            }
        }

        /**
         * super is not called, so the default item translation is skipped and the holder moves
         * itself. For example, dX = -120 shows the delete layout and shifts the row 120 px left,
         * while dX = 0 hides the layout again.
         */
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean,
        ) {
            // The cast assumes every row in chatList is a ConversationViewHolder.
            val holder = viewHolder as SelectConversationAdapter.ConversationViewHolder
            holder.setDeleteLayoutVisibility(dX < 0)
            holder.translateX(dX)
        }
    }
}
