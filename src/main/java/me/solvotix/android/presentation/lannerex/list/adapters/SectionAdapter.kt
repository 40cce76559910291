/*
 * Provides a one-row header for a single section. The row shows its title and an arrow that turns
 * to -180° while the section is selected and back to 0° otherwise. Taps go to the listener with
 * that section. Because getItemCount is 1 and binding ignores the position, each instance stands
 * for exactly one SectionData. RootAdapter uses the section title to place the matching lannerex
 * list right after it.
 */
package me.solvotix.android.presentation.lannerex.list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.presentation.lannerex.list.SectionData

class SectionAdapter(
    val section: SectionData,
    val sectionClickListener: OnSectionClickListener,
) : RecyclerView.Adapter<SectionAdapter.SectionHolder>() {

    companion object {
        const val ARROW_ICON_ROTATED_ANGLE = -180f
        const val ARROW_ICON_ROTATION_DURATION = 150L
    }

    interface OnSectionClickListener {
        fun onSectionClick(sectionData: SectionData)
    }

    inner class SectionHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        val titleTextView = itemView.findViewById<TextView>(R.id.textViewExpandedTitle)

        val imageViewArrow = itemView.findViewById<AppCompatImageView>(R.id.headerIndicator)

        /**
         * animate().rotation moves to an absolute angle from the current one, so rebinding an
         * unchanged section leaves the arrow where it is, while a change turns it over 150 ms.
         */
        fun bind(section: SectionData) {
            if (section.isSelected) {
                imageViewArrow.animate().setDuration(ARROW_ICON_ROTATION_DURATION).rotation(ARROW_ICON_ROTATED_ANGLE)
            } else {
                imageViewArrow.animate().setDuration(ARROW_ICON_ROTATION_DURATION).rotation(0f)
            }

            titleTextView.text = section.title


            // The lambda captures the section being bound, so the listener gets this adapter's
            // SectionData, including its isSelected flag.
            itemView.setOnClickListener { sectionClickListener.onSectionClick(section) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lannerex_expandable, parent, false)
        return SectionHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        holder.bind(section)
    }

    override fun getItemCount(): Int = 1
}
