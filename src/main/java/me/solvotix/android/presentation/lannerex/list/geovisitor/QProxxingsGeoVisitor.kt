/*
 * Fills the permissions prompt for the Q variant, choosing between two sets of strings with a
 * single hasLocationPermissions check made at the start of applyView. When the check is true, the
 * title, description, message and button take the no_bg_location strings and the description view
 * is shown. When it is false, they take the no_location strings and the description is hidden. The
 * message goes through makeStyling with a selection substring, while the other views get plain
 * text.
 */
package me.solvotix.android.presentation.lannerex.list.geovisitor

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import me.solvotix.android.R
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.base.ui.ext.makeStyling

internal class QProxxingsGeoVisitor : IProxxingsGeoVisitor {

    override fun applyView(view: View) {
        // This is read once, so every view below is set from the same answer.
        val hasPermissions = view.context.hasLocationPermissions()

        val textViewTitle = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsTitle)
        val textViewDescription = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsDescription)
        val textViewMessage = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsMessage)
        val button = view.findViewById<Button>(R.id.btnViewAction)

        val locationServiceOffTitle = view.resources
            .getString(R.string.lannerex_no_bg_location_title_version_q)
        val locationAccessOffTitle = view.resources
            .getString(R.string.lannerex_no_location_title_version_q)
        textViewTitle.text = when {
            hasPermissions -> locationServiceOffTitle
            else -> locationAccessOffTitle
        }

        // The description shows only when permissions are held, so the empty text set below for
        // the other case is never visible.
        textViewDescription.isVisible = hasPermissions
        val locationServiceOffDescription = view.resources
            .getString(R.string.lannerex_no_bg_location_description_version_q)
        val locationAccessOffDescription = ""
        textViewDescription.text = when {
            hasPermissions -> locationServiceOffDescription
            else -> locationAccessOffDescription
        }

        val locationServiceOffMessage = view.resources
            .getString(R.string.lannerex_no_bg_location_message_version_q)
        val locationAccessOffMessage = view.resources
            .getString(R.string.lannerex_no_location_message_version_q)
        val message = when {
            hasPermissions -> locationServiceOffMessage
            else -> locationAccessOffMessage
        }
        // The same selection substring is paired with whichever message was chosen above.
        val selectionMessage = view.resources
            .getString(R.string.lannerex_no_location_message_selection_version_q)
        textViewMessage.makeStyling(
            text = message,
            partText = selectionMessage,
            color = R.color.white,
        )

        val locationServiceOffButton = view.resources
            .getString(R.string.lannerex_no_bg_location_button_version_q)
        val locationAccessOffButton = view.resources
            .getString(R.string.lannerex_no_location_button_version_q)
        button.text = when {
            hasPermissions -> locationServiceOffButton
            else -> locationAccessOffButton
        }
    }
}
