/*
 * Fills one popup menu section with the actions for a single chat message: an optional resend
 * item, then reply, copy, forward, share and delete, in that order. The class is itself a function
 * taking a SectionHolder, so an instance can be handed straight to the popup builder as a section
 * body. Each item comes from the manager's buildMenuItem, which pairs a localized label and an
 * icon with an action object holding the listener and the message.
 */
package me.solvotix.android.presentation.messaging.conversation.popup

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.domain.model.MessageWithLinksData

class ChatPopupMenuSectionBuilder(
	private val message: MessageWithLinksData,
	private val selectionActive: Boolean,
	private val manager: ChatPopupMenuManager,
	private val listener: ChatPopupMenuManager.OnChatMenuItemClickListener
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {
	override fun invoke(section: MaterialPopupMenuBuilder.SectionHolder) {
		// A failed XMPP message gets a resend item built with ChatResendBtAction and the Bluetooth
		// send icon. The item is left out while multi-selection is active.
		if (message.message.messageType == ConversationType.XMPP
			&& message.message.deliveredStatus == MessageDeliveredStatus.FAILED) {
			if (!selectionActive) {
				section.item(
					manager.buildMenuItem(
						manager.resources.getString(R.string.chat_resend),
						R.drawable.ic_send_bluetooth,
						ChatResendBtAction(listener, message)
					)
				)
			}
		}
		// This mirrors the XMPP case: a failed Bluetooth message gets ChatResendXmppAction with
		// the web send icon. Failed messages of any other type get no resend item.
		if (message.message.messageType == ConversationType.BLUETOOTH
			&& message.message.deliveredStatus == MessageDeliveredStatus.FAILED) {
			if (!selectionActive) {
				section.item(
					manager.buildMenuItem(
						manager.resources.getString(R.string.chat_resend),
						R.drawable.ic_send_web,
						ChatResendXmppAction(listener, message)
					)
				)
			}
		}
		// The reply, copy, forward and share items are added for every message, whatever its
		// status or selection state.
		section.item(
			manager.buildMenuItem(
				manager.resources.getString(R.string.chat_reply),
				R.drawable.ic_chat_menu_reply,
				ChatReplyAction(listener, message)
			)
		)
		section.item(
			manager.buildMenuItem(
				manager.resources.getString(R.string.chat_copy),
				R.drawable.ic_chat_menu_copy,
				ChatCopyAction(listener, message)
			)
		)
		section.item(
			manager.buildMenuItem(
				manager.resources.getString(R.string.chat_forward),
				R.drawable.ic_chat_menu_forward,
				ChatForwardAction(listener, message)
			)
		)
		section.item(
			manager.buildMenuItem(
				manager.resources.getString(R.string.chat_share),
				R.drawable.ic_chat_menu_share,
				ChatShareAction(listener, message)
			)
		)
		section.item(
			manager.buildMenuItem(
				manager.resources.getString(if (message.message.deliveredStatus == MessageDeliveredStatus.FAILED) {
					R.string.chat_delete
				}
				else {
					R.string.chat_delete_for_me
				}),
				R.drawable.ic_chat_menu_delete_for_me,
				ChatDeleteAction(listener, message)
			)
		)
	}
}
