/*
 * A list row holder with no binding logic; RecyclerView only needs its item view.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BtDisconnectedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
