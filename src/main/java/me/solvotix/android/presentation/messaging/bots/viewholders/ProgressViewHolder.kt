/*
 * Plain RecyclerView holder for a progress row; it binds no data.
 */
package me.solvotix.android.presentation.messaging.bots.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProgressViewHolder(
    itemView: View) : RecyclerView.ViewHolder(itemView)
