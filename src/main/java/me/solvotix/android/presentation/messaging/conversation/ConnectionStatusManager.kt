/*
 * Keeps the conversation screen's connection indicators and send-button icons in step with
 * Bluetooth status, network state and the text being typed. It registers itself on the fragment's
 * view lifecycle in init; on ON_CREATE it starts observing the Bluetooth status LiveData, sets the
 * XMPP state from an internet check and hooks the message input. Each send-button icon depends on
 * two flags together: whether its transport is connected and sendButtonIdle, which tracks whether
 * the input is blank. Every view lookup goes through requireView, so these methods only work while
 * the fragment's view exists.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import br.com.evdalor.emojilibrary.view.EmojiEditText
import me.solvotix.android.R
import me.solvotix.android.base.extensions.isInternetConnection
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.afterTextChanged
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState

class ConnectionStatusManager(
    internal val baseFragment: BaseFragment<*>,
    internal val viewModel: ConversationViewModel,
    btStateChecker: BTStateChecker
) : LifecycleObserver {

    /**
     * Latest Bluetooth status received; reset to null when the view lifecycle is destroyed.
     */
    var btStatus: ConversationStatus? = null
    /**
     * Latest XMPP status, filled only after setViewState starts observing it; reset to null on
     * destroy.
     */
    var xmppStatus: ConversationStatus? = null
    private var viewState: UserProfileViewState? = null
    /**
     * True only while the last Bluetooth status was CONNECTED; selects connected or not-connected
     * icons when the input changes.
     */
    var btConnected = false
    /**
     * Written only by onXmppConnected and onXmppDisconnected.
     */
    var xmppConnected = false
    /**
     * True while the input is blank, selecting the plain icons; false selects the send variants.
     */
    var sendButtonIdle: Boolean = true

    /**
     * On CONNECTED, swaps the Bluetooth send button to its connected icon (plain or send variant
     * by sendButtonIdle) and makes the status dot opaque. Other statuses only update the fields
     * and leave the views unchanged.
     */
    private val btStatusObserver = Observer<ConversationStatus> { btStatus ->
        btConnected = btStatus == ConversationStatus.CONNECTED
        this.btStatus = btStatus

        if (btConnected) {
            baseFragment.requireView().findViewById<ImageView?>(R.id.imageViewConnectionStatusBT)
                ?.also { imageViewConnectionStatusBT ->
                    (baseFragment.requireView().findViewById<AppCompatImageView?>(R.id.buttonSendViaBt))
                        ?.also {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(it.context,
                                    if (sendButtonIdle)
                                        R.drawable.ic_connected_bt
                                    else
                                        R.drawable.ic_connected_send_bt)
                            )
                            imageViewConnectionStatusBT.alpha = 1.0F
                        }
                }
        }
    }

    private val xmppStatusObserver = Observer<ConversationStatus> { xmppStatus ->
        this.xmppStatus = xmppStatus
    }

    init {
        // Reading viewLifecycleOwner requires the fragment's view to exist, so this object must be
        // built after the view is created.
        baseFragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Icons change only on the blank/non-blank transition. Example: typing the first letter while
     * sendButtonIdle is true sets it false and picks the send variants; later letters match
     * neither branch. The draft is saved on every change.
     */
    private fun onInputTextChanged(editableInput: Editable?) {
        val context = baseFragment.context

        if (context != null) {
            // isNullOrBlank treats whitespace-only input as empty, so it keeps the idle icons.
            if ((editableInput.isNullOrBlank()) && !sendButtonIdle) {
                sendButtonIdle = true
                val buttonSendViaXmpp = baseFragment.requireView().findViewById<AppCompatImageView>(R.id.buttonSendViaXmpp)
                baseFragment.requireView().findViewById<AppCompatImageView>(R.id.buttonSendViaBt).setImageDrawable(
                    if (btConnected) {
                        ContextCompat.getDrawable(context, R.drawable.ic_connected_bt)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_not_connected_bt)
                    }
                )
                buttonSendViaXmpp.setImageDrawable(
                    if (xmppConnected) {
                        ContextCompat.getDrawable(context, R.drawable.ic_connected_xmpp)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_not_connected_xmpp)
                    }
                )
            } else if (!editableInput.isNullOrBlank() && sendButtonIdle) {
                sendButtonIdle = false
                val buttonSendViaXmpp = baseFragment.requireView().findViewById<AppCompatImageView>(R.id.buttonSendViaXmpp)
                baseFragment.requireView().findViewById<AppCompatImageView>(R.id.buttonSendViaBt).setImageDrawable(
                    if (btConnected) {
                        ContextCompat.getDrawable(context, R.drawable.ic_connected_send_bt)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_disconnected_send_bt)
                    }
                )
                buttonSendViaXmpp.setImageDrawable(
                    if (xmppConnected) {
                        ContextCompat.getDrawable(context, R.drawable.ic_connected_send_xmpp)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_disconnected_send_xmpp)
                    }
                )
            }
        }
        // Runs even when context is null and reads the text from the input view rather than from
        // editableInput.
        viewModel.updateDraft(baseFragment.requireView().findViewById<EmojiEditText>(R.id.messageInput).text?.toString() ?: "")
    }

    /**
     * Marks XMPP as connected, shows the status group, refreshes the toolbar, then sets the
     * connected icon and full opacity. resendXmppMessages runs only when both the status image and
     * the send button are found.
     */
    fun onXmppConnected() {
        xmppConnected = true
        setUpdatingVisible(false)
        updateToolbarStatus()

        baseFragment.requireView().findViewById<ImageView?>(R.id.imageViewConnectionStatusXmpp)?.also { imageViewConnectionStatusXmpp ->
            (baseFragment.requireView().findViewById<AppCompatImageView?>(R.id.buttonSendViaXmpp))?.also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(it.context,
                        if (sendButtonIdle)
                            R.drawable.ic_connected_xmpp
                        else
                            R.drawable.ic_connected_send_xmpp)
                )
                imageViewConnectionStatusXmpp.alpha = 1.0F
                viewModel.resendXmppMessages()
            }
        }
    }

    /**
     * Counterpart of onXmppConnected: picks the not-connected icons and dims the status image to
     * 0.4, without resending.
     */
    fun onXmppDisconnected() {
        xmppConnected = false
        setUpdatingVisible(false)
        updateToolbarStatus()

        baseFragment.requireView().findViewById<ImageView?>(R.id.imageViewConnectionStatusXmpp)?.also { imageViewConnectionStatusXmpp ->
            (baseFragment.requireView().findViewById<AppCompatImageView?>(R.id.buttonSendViaXmpp))?.also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(it.context,
                        if (sendButtonIdle)
                            R.drawable.ic_not_connected_xmpp
                        else
                            R.drawable.ic_disconnected_send_xmpp)
                )
                imageViewConnectionStatusXmpp.alpha = 0.4F
            }
        }
    }

    /**
     * true shows the updating group and hides the status group; false does the reverse. INVISIBLE
     * keeps the hidden group's space.
     */
    fun setUpdatingVisible(visible: Boolean) {
        baseFragment.requireView().findViewById<Group>(R.id.statusGroup).visibility = if (visible) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        baseFragment.requireView().findViewById<Group>(R.id.updatingGroup).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Formats the nickname into the toolbar status but writes it only when viewState has a
     * non-empty headline; before setViewState, viewState is null and the text is left as it is.
     */
    fun updateToolbarStatus() {
        val status = baseFragment.context?.getString(R.string.app_nickname_format, viewState?.nickname)
        if (!viewState?.headline.isNullOrEmpty()) {
            baseFragment.requireView().findViewById<TextView>(R.id.textViewToolbarStatus)?.text = status
        }
    }

    /**
     * Bound to the view lifecycle, so this fires when the fragment's view is destroyed, not the
     * fragment itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        btStatus = null
        xmppStatus = null
    }

    /**
     * Fires when the view lifecycle reaches CREATED; an observer added after that point still
     * receives this event on registration.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreated() {
        viewModel.btConversationStatusLiveData.observe(baseFragment.viewLifecycleOwner, btStatusObserver)

        // The starting XMPP state comes only from the network check, not from an XMPP session.
        when (baseFragment.requireContext().isInternetConnection()) {
            true -> onXmppConnected()
            else -> onXmppDisconnected()
        }

        val context = baseFragment.requireContext()

        // From here on, every edit of the input goes through onInputTextChanged.
        baseFragment.requireView().findViewById<EmojiEditText>(R.id.messageInput).afterTextChanged(::onInputTextChanged)
        baseFragment.requireView().findViewById<EmojiEditText>(R.id.messageInput).hint =
            context.getString(R.string.chat_enter_message)
        baseFragment.requireView().findViewById<EmojiEditText>(R.id.messageInput).setHintTextColor(
            ResourcesCompat.getColor(context.resources, R.color.white_60, context.theme)
        )
    }

    /**
     * Stores the profile used by updateToolbarStatus and starts observing XMPP status. Repeated
     * calls pass the same observer and owner, which LiveData does not register twice.
     */
    fun setViewState(viewState: UserProfileViewState) {
        this.viewState = viewState
        viewModel.xmppConversationStatusLiveData.observe(baseFragment.viewLifecycleOwner, xmppStatusObserver)
    }
}
