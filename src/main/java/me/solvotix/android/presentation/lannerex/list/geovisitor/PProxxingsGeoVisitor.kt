/*
 * Fills a permissions prompt layout with fixed title, message and button strings for the P
 * variant, with no branching on permission state. The view passed to applyView must contain all
 * three looked-up ids.
 */
package me.solvotix.android.presentation.lannerex.list.geovisitor

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyling

internal class PProxxingsGeoVisitor : IProxxingsGeoVisitor {

    override fun applyView(view: View) {
        val textViewTitle = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsTitle)
        val textViewMessage = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsMessage)
        val button = view.findViewById<Button>(R.id.btnViewAction)

        textViewTitle.text = view.resources.getString(R.string.lannerex_no_location_title_version_p)
        val message = view.resources.getString(R.string.lannerex_no_location_message_version_p)
        val selectionMessage = view.resources
            .getString(R.string.lannerex_no_location_message_selection_version_p)
        // The full message goes to makeStyling together with its selection substring and white as
        // the color, instead of being assigned as plain text.
        textViewMessage.makeStyling(
            text = message,
            partText = selectionMessage,
            color = R.color.white,
        )
        button.text = view.resources
            .getString(R.string.lannerex_no_location_button_version_p)
    }
}
