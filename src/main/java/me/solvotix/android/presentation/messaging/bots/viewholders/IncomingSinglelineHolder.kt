/*
 * Incoming holder that adds nothing of its own; every bind step is inherited from IncomingHolder.
 */
package me.solvotix.android.presentation.messaging.bots.viewholders

import android.view.View
import java.lang.ref.WeakReference
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.presentation.messaging.bots.BotMessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

/**
 * The arguments are reordered for IncomingHolder, whose constructor expects the delegate reference
 * first and the item view last.
 */
class IncomingSinglelineHolder(
    linksExtractor: LinksExtractor,
    adapterDelegateWeakRef: WeakReference<BotMessageAdapterDelegate>,
    messageTimeFormatter: MessageTimeFormatter,
    itemView: View,
) : IncomingHolder(adapterDelegateWeakRef, linksExtractor, messageTimeFormatter, itemView)
