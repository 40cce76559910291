/*
 * Shows another user's profile screen. On view creation it reads the launch arguments, binds the
 * toolbar and starts the view model's profile load, then observes the view model's view state and
 * avatar. Menu callbacks from UserProfileMenuManager are forwarded to the view model, reading the
 * current view state where a decision depends on it.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lannerex.ToolbarBindAction
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.handler.BottomNavigationViewVisibilityHandler
import me.solvotix.android.databinding.FragmentUserProfileBinding
import me.solvotix.android.presentation.home.ProfileBlockedDialog
import observers.CallbackObserver
import observers.LiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileFragment : BaseFragment<FragmentUserProfileBinding>(),
    UserProfileMenuManager.OnChatPopupContextMenuManager {

    internal val viewModel: UserProfileViewModel by viewModel()

    internal val avatarProvider: AvatarProvider by inject()
    internal val menuManager: UserProfileMenuManager by inject()
    private val bottomNavigationViewVisibilityHandler: BottomNavigationViewVisibilityHandler by inject()

    /**
     * Built on first access, so the injected visibility handler is passed in only then.
     */
    internal val profileManager by lazy {
        UserProfileManager(bottomNavigationViewVisibilityHandler)
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserProfileBinding get() {
        return FragmentUserProfileBinding::inflate
    }

    /**
     * A missing blocked flag counts as not blocked, and without a nickname nothing happens.
     * Blocking asks for confirmation through ProfileBlockedDialog, while unblocking goes straight
     * to the view model. The current flag is passed along in both cases.
     */
    override fun onBlockedClicked() {
        val isBlocked = viewModel.viewStateLD.value?.blocked ?: false
        val nickName = viewModel.viewStateLD.value?.nickname ?: return
        if (!isBlocked) {
            ProfileBlockedDialog().showDialog(requireContext(), nickName) {
                viewModel.onBlockedClicked(nickName, isBlocked)
            }
        } else {
            viewModel.onBlockedClicked(nickName, isBlocked)
        }
    }

    override fun onMapClicked() {
        viewModel.openMap(toolbarColor, toolbarTextColor)
    }

    override fun onOpenChatClicked() {
        viewModel.openConversation()
    }

    override fun onSendBtcClicked() {
        viewModel.openSupportUserDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(viewModel)

        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed and are not stacked up when it is recreated.
        viewModel.viewStateLD.observe(viewLifecycleOwner, LiveDataObserver(this))
        viewModel.avatarModelLD.observe(viewLifecycleOwner, CallbackObserver(this))

        // Without arguments neither the toolbar nor the profile is set up. Absent keys fall back
        // to -1 for the handshake id and false for both flags.
        arguments?.let { args ->

            val handshakeId: Long =
                args.getLong(HANDSHAKE_ID, -1)
            val expandMessageText: Boolean =
                args.getBoolean(EXPAND_MESSAGE_TEXT, false)
            val openBtcScreen: Boolean =
                args.getBoolean(OPEN_BTC_SCREEN, false)
            val nickname: String =
                args.getString(USER_PROFILE_NICK_NAME, "")
            // Reads 0 if the key is missing, and this local value is what the toolbar binding
            // receives.
            val toolbarColor = args.getInt(TOOLBAR_COLOR)

            withBinding(ToolbarBindAction(this@UserProfileFragment, nickname, toolbarColor))

            viewModel.initProfile(
                handshakeId,
                expandMessageText,
                openBtcScreen,
                nickname
            )
        }
    }

    /**
     * Bundle keys a caller must use when building this fragment's arguments.
     */
    companion object {
        const val HANDSHAKE_ID = "handshakeId"
        const val EXPAND_MESSAGE_TEXT = "expandMessageText"
        const val OPEN_BTC_SCREEN = "openBtcScreen"
        const val TOOLBAR_COLOR = "toolbarColor"
        const val TOOLBAR_TEXT_COLOR = "toolbarTextColor"
        const val USER_PROFILE_NICK_NAME = "userProfileNickName"
    }
}
