/*
 * Shows a conversation with the bot profile passed in the navigation arguments: it fills the
 * avatar and toolbar, builds a bottom-anchored message list, and subscribes to the view model's
 * LiveData streams. The view model is created with that profile as its parameter. Because the list
 * layout is reversed, index zero is the newest item at the bottom, and an adapter observer scrolls
 * there when items arrive at the head. Every subscription uses viewLifecycleOwner, and the view
 * model is told when the view is destroyed.
 */
package me.solvotix.android.presentation.messaging.bots

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bot.BotAvatarBinder
import app.bot.BotLoadMessagesAction
import app.bot.BotToolbarBinder
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.view.recycler.RecyclerViewPagingListener
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.databinding.FragmentBotConversationBinding
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerItemDecoration
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import observers.CallbackObserver
import observers.DispatchingObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.observers.LiveDataObserver
import app.observers.ObserverDispatcher
import timber.log.Timber

class BotConversationFragment : BaseFragment<FragmentBotConversationBinding>(), OnMessageInteractionListener {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBotConversationBinding = FragmentBotConversationBinding::inflate

    /**
     * The profile is read from the lazily parsed navigation arguments when the view model is first
     * accessed.
     */
    val viewModel: BotConversationViewModel by viewModel { parametersOf(args.profile) }

    private val linksExtractor: LinksExtractor by inject()

    private val messageTimeFormatter: MessageTimeFormatter by inject()

    private val args: BotConversationFragmentArgs by navArgs()

    val avatarProvider: AvatarProvider by inject()

    /**
     * While this stays false, a head insertion scrolls only when the new first item is a
     * BaseMessageItem.
     */
    private val scrollToBottomOnItemAdded = false

    private val recyclerScrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only insertions at the head trigger a scroll, so a block prepended at index zero
            // jumps to the bottom, while an older page inserted at positionStart 20 leaves the
            // scroll position unchanged.
            if (positionStart == ZERO_INDEX && itemCount > 0) {
                Timber.d("tryScrollToBottomPosition")
                adapter?.let { currentAdapter ->
                    val item = currentAdapter.getItem(ZERO_INDEX)
                    if (scrollToBottomOnItemAdded || item is MessageListItem.BaseMessageItem) {
                        binding?.messagesList?.scrollToPosition(ZERO_INDEX)
                    }
                }
            }
        }
    }

    /**
     * Null until onViewCreated builds it.
     */
    internal var adapter: BotMessagesAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after the base class has torn down the view.
        viewModel.onConversationClosed()
    }

    override fun onMessageRead(messageWithLinksData: MessageWithLinksData) {
        viewModel.messageRead(messageWithLinksData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args.profile.toAvatarModel().also { model ->
            withBinding(BotAvatarBinder(model, this))
        }
        // A null full name is passed to the toolbar binder as an empty string.
        withBinding(BotToolbarBinder(this, args.profile.fullName ?: "", args.profile.nickname))

        // The formatted nickname appears as a status line only when a full name exists; otherwise
        // the status is cleared.
        binding?.textViewToolbarStatus?.text = if (!args.profile.fullName.isNullOrEmpty()) {
            context?.getString(R.string.app_nickname_format, args.profile.nickname)
        } else {
            ""
        }

        adapter = BotMessagesAdapter(
            inflater = layoutInflater,
            messageTimeFormatter = messageTimeFormatter,
            linksExtractor = linksExtractor,
            messageInteractionListener = this,
            userNickname = args.profile.nickname
        )

        binding?.messagesList?.also { list ->
            list.adapter = adapter
            list.addItemDecoration(ConversationRecyclerItemDecoration())
            // The third argument turns on reverse layout, so position zero is drawn at the bottom
            // and the list grows upward.
            list.layoutManager = LinearLayoutManager(
                    list.context,
                    LinearLayoutManager.VERTICAL,
                    true
            )
            list.context.resources.getDimensionPixelSize(R.dimen.conversation_messages_margin)
        }

        setupDefaultObservers(viewModel)

        viewModel.viewStateLD.observe(viewLifecycleOwner, CallbackObserver(this))

        // This is registered only after the adapter exists, so insertions from the
        // messageListItems updates below are observed.
        adapter?.registerAdapterDataObserver(recyclerScrollObserver)

        // The non-null assertions require the binding and the layout manager set above.
        val pagingListener = RecyclerViewPagingListener(
                binding!!.messagesList,
                binding?.messagesList!!.layoutManager!!,
                tryLoadListener = BotLoadMessagesAction(this)
        ).apply {
            // The listener starts disabled and idle until the view model reports through the
            // observers below that more messages can be loaded.
            enabled = false
            loading = false
        }

        viewModel.canLoadMoreMessages.observe(viewLifecycleOwner, ObserverDispatcher(pagingListener))

        viewModel.nextPageLoading.observe(viewLifecycleOwner, LiveDataObserver(pagingListener))

        // Message items are delivered to this fragment, which passes them on to the adapter
        // through its callback.
        viewModel.messageListItems.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    companion object {
        /**
         * In the reversed list this is the position of the newest, bottom-most item.
         */
        private const val ZERO_INDEX = 0
    }
}
