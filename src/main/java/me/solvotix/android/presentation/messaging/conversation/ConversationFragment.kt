/*
 * Hosts one conversation screen whose navigation arguments supply the profile, the draft and the
 * note flag, with the profile passed as the Koin parameter of the view model. onViewCreated saves
 * the window's soft-input mode and navigation bar color, then overrides both, and onDestroyView
 * puts them back. It also binds the toolbar, subscribes the view-state and avatar observers,
 * attaches a keyboard height provider and creates the recycler manager inside a coroutine. onStart
 * and onStop pair notification suppression with Bluetooth state listening. Back presses go to the
 * recycler manager, which stays null until that coroutine has run.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.base.util.WindowSoftInputModeManager
import me.solvotix.android.base.util.keyboardheight.KeyboardHeightProvider
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.databinding.FragmentConversationGlobalBinding
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupContextMenuManager
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupMenuManager
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.clicks2.CallbackDispatcher
import app.conversation.ConversationToolbarBinder
import app.conversation.ToolbarAvatarBinder
import app.observers.ObserverDispatcher
import app.dispatch.CallbackDispatcher as KeyboardHeightCallback
import observers.CallbackObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ConversationFragment : BaseFragment<FragmentConversationGlobalBinding>() {

	private val navArgsLazy: ConversationFragmentArgs by navArgs()
	private val conversationViewModel: ConversationViewModel by viewModel {
		parametersOf(navArgsLazy.profile)
	}
	internal val viewModel: ConversationViewModel get() = conversationViewModel

	internal val avatarProvider: AvatarProvider by inject()
	private val messageTimeFormatter: MessageTimeFormatter by inject()
	private val linksExtractor: LinksExtractor by inject()
	private val chatPopupMenuManager: ChatPopupMenuManager by inject()
	private val chatContextPopupManager: ChatPopupContextMenuManager by inject()
	internal val notificationHelper: NotificationHelper by inject()
	internal val messageNotificationManager: MessageNotificationManager by inject()
	private val windowSoftInputModeManager: WindowSoftInputModeManager by inject()
	internal val btStateChecker: BTStateChecker by inject()
	private val messageLinkPreviewLoader: MessageLinkPreviewLoader by inject()
	/**
	 * Zero until onViewCreated copies the activity's navigation bar color here, so onDestroyView
	 * can put that color back.
	 */
	private var savedNavigationBarColor = 0

	/**
	 * Set to null in onDestroyView so it is not kept past the view.
	 */
	internal var connectionStatusManager: ConnectionStatusManager? = null

	override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConversationGlobalBinding
		get() = FragmentConversationGlobalBinding::inflate

	/**
	 * Reacts only to the picker launched by startPickingAttachment. Cancelled results and results
	 * without a URI are ignored. Taking a persistable read grant keeps the document readable after
	 * this result is handled.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == PICK_ATTACHMENT_CODE && resultCode == Activity.RESULT_OK) {
			val uri = data?.data ?: return
			requireContext().contentResolver.takePersistableUriPermission(
				uri,
				Intent.FLAG_GRANT_READ_URI_PERMISSION
			)
		}
	}

	fun getBottomNavigationColor() = R.color.black

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The fragment is passed as lifecycle owner, so the callback is active only while the
		// fragment is started. Because it is always enabled, a back press while recyclerManager is
		// still null is consumed and does nothing.
		activity?.onBackPressedDispatcher?.addCallback(
			this,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					recyclerManager?.handleOnBackPressed(this)
				}
			})
		// Copied into mutable fields because updateConversationDraft can later replace the draft.
		draft = navArgsLazy.draft
		isNote = navArgsLazy.isNote
	}
	override fun onDestroyView() {
		super.onDestroyView()
		Timber.d("onDestroyView()")
		connectionStatusManager = null
		// Undoes the saveMode and setMode calls made in onViewCreated.
		windowSoftInputModeManager.restoreMode()
		activity?.let { UIUtil.hideKeyboard(it) }
		changeBottomNavigationColor(savedNavigationBarColor)
	}

	/**
	 * Returns true for every item, so items other than home are reported as handled without any
	 * action. For home, the manager is told the conversation closed before the back stack is
	 * popped.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				messageNotificationManager.onConversationClosed()
				findNavController().popBackStack()
			}
		}
		return true
	}

	override fun onStart() {
		super.onStart()

		// Runs only if the view state already holds a value. On a start before the first emission,
		// the conversation is not marked open and its notification stays visible.
		conversationViewModel.viewStateLD.value?.let {
			messageNotificationManager.onConversationOpened(it.conversationId)

			notificationHelper.hideNotification(
				notificationHelper.getConversationNotificationId(
					it.conversationId
				)
			)
		}
		btStateChecker.startListeningState()
	}

	override fun onStop() {
		super.onStop()
		btStateChecker.stopListeningState()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		setupDefaultObservers(conversationViewModel)

		// The save has to come before setMode so that restoreMode later returns the window to the
		// activity's own mode and not to ADJUST_NOTHING.
		windowSoftInputModeManager.saveMode(requireActivity().window)
		windowSoftInputModeManager.setMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

		binding?.buttonBack?.setColorFilter(resources.getColor(R.color.white))

		withBinding(
			ToolbarAvatarBinder(
				this,
				navArgsLazy.profile.toAvatarModel()
			)
		)
		withBinding(
			ConversationToolbarBinder(
				this,
				navArgsLazy.profile.fullName.orEmpty(),
				navArgsLazy.profile.nickname,
				false
			)
		)

		// The status line shows the formatted nickname only when a full name exists. For example,
		// a null full name gives an empty status.
		binding?.textViewToolbarStatus?.text =
			if (navArgsLazy.profile.fullName.isNullOrEmpty()) "" else context?.getString(
				R.string.app_nickname_format,
				navArgsLazy.profile.nickname
			)


		// Read before changeBottomNavigationColor overwrites it, so the original color is what
		// gets saved.
		savedNavigationBarColor = requireActivity().window.navigationBarColor

		changeBottomNavigationColor(ContextCompat.getColor(requireContext(), getBottomNavigationColor()))

		conversationViewModel.viewStateLD.observe(viewLifecycleOwner, CallbackObserver(this))
		conversationViewModel.avatarModelLD.observe(viewLifecycleOwner, ObserverDispatcher(this))
		conversationViewModel.initDraftMessage(navArgsLazy.profile.nickname)

		// The provider observes the view lifecycle. The two non-null assertions below throw if the
		// binding is not available at this point.
		val keyboardProvider = KeyboardHeightProvider(requireActivity(), KeyboardHeightCallback(this))
		viewLifecycleOwner.lifecycle.addObserver(keyboardProvider)
		keyboardProvider.setInsetsAnimationViewCallback(
			binding?.messageLayout!!,
			CallbackDispatcher(this)
		)
		keyboardProvider.showProvider(binding?.root!!.rootView)
		// Because the manager is built in a launched coroutine, it is assigned only after
		// onViewCreated returns, and recyclerManager is null until then.
		lifecycleScope.launch(Dispatchers.Main) {
			recyclerManager =
				ConversationRecyclerManager(
					this@ConversationFragment,
					conversationViewModel,
					avatarProvider,
					messageTimeFormatter,
					linksExtractor,
					messageLinkPreviewLoader,
					chatPopupMenuManager,
					chatContextPopupManager,
					navArgsLazy.profile,
					navArgsLazy.isNote
				)
		}

	}

	companion object {
		/**
		 * Request code that links onActivityResult to the picker intent sent by
		 * startPickingAttachment.
		 */
		private const val PICK_ATTACHMENT_CODE = 9602
	}

	/**
	 * Fills the input and moves the cursor to the end of the text. A quoted message is passed to
	 * the view model as the selected reply, the same route a user-chosen reply takes.
	 */
	fun showDraftMessage(text: String?, quotedMessage: MessageWithLinksData?) {
		withBinding {
			messageInput.setText(text)
			messageInput.setSelection(messageInput.length())
			quotedMessage?.let {
				conversationViewModel.onMessageReplySelected(it)
			}
		}
	}

	var recyclerManager: ConversationRecyclerManager? = null

	var draft: Draft? = null
	var isNote = false

	/**
	 * Opens the system document picker limited to openable files of any MIME type. The chosen URI
	 * comes back through onActivityResult under PICK_ATTACHMENT_CODE.
	 */
	fun startPickingAttachment() {
		val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
			addCategory(Intent.CATEGORY_OPENABLE)

			type = "*/*"
			putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("*/*"))

		}

		startActivityForResult(intent, PICK_ATTACHMENT_CODE)
	}

	/**
	 * Only replaces the in-memory field; nothing here saves the draft.
	 */
	fun updateConversationDraft(draft: Draft?) {
		this.draft = draft
	}

	fun getMessageNotification(): MessageNotificationManager {
		return messageNotificationManager
	}

}
