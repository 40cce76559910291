/*
 * Wraps an item view as a RecyclerView holder, with no fields or binding of its own.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class XmppDisconnectedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
