/*
 * Outgoing holder with no extra behaviour; binding and item matching come entirely from
 * OutgoingHolder.
 */
package me.solvotix.android.presentation.messaging.bots.viewholders

import android.view.View
import java.lang.ref.WeakReference
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.presentation.messaging.bots.BotMessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

/**
 * Its parameter order differs from OutgoingHolder's, which takes the item view first, so the super
 * call reorders them.
 */
class OutgoingMultilineHolder(
    linksExtractor: LinksExtractor,
    adapterDelegateWeakRef: WeakReference<BotMessageAdapterDelegate>,
    messageTimeFormatter: MessageTimeFormatter,
    itemView: View,
) : OutgoingHolder(itemView, linksExtractor, adapterDelegateWeakRef, messageTimeFormatter)
