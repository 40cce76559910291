/*
 * Fills the permissions prompt for the R variant, branching on one hasLocationPermissions result
 * like the Q variant but with an extra hint block. With permissions held, the title, description,
 * message and button take the no_bg_location strings, the description and blockHint are shown, and
 * each of three hint views gets its hint text styled with its own selection substring. Without
 * permissions, the no_location strings are used and the description is hidden. Unlike the Q
 * variant, the main message is set as plain text with no makeStyling call.
 */
package me.solvotix.android.presentation.lannerex.list.geovisitor

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import me.solvotix.android.R
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.base.ui.ext.makeStyling

internal class RProxxingsGeoVisitor : IProxxingsGeoVisitor {

    override fun applyView(view: View) {
        val hasPermissions = view.context.hasLocationPermissions()

        val textViewTitle = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsTitle)
        val textViewDescription = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsDescription)
        val textViewMessage = view.findViewById<AppCompatTextView>(R.id.textViewPermissionsMessage)
        // All three hint views are looked up on every call, though they are written only in the
        // permissions-held branch.
        val textViewOne = view.findViewById<AppCompatTextView>(R.id.hintOne)
        val textViewTwo = view.findViewById<AppCompatTextView>(R.id.hintTwo)
        val textViewThree = view.findViewById<AppCompatTextView>(R.id.hintThree)
        val button = view.findViewById<Button>(R.id.btnViewAction)

        val locationServiceOffTitle = view.resources
            .getString(R.string.lannerex_no_bg_location_title_version_r)
        val locationAccessOffTitle = view.resources
            .getString(R.string.lannerex_no_location_title_version_r)
        textViewTitle.text = when {
            hasPermissions -> locationServiceOffTitle
            else -> locationAccessOffTitle
        }

        textViewDescription.isVisible = hasPermissions
        val locationServiceOffDescription = view.resources
            .getString(R.string.lannerex_no_bg_location_description_version_r)
        val locationAccessOffDescription = ""
        textViewDescription.text = when {
            hasPermissions -> locationServiceOffDescription
            else -> locationAccessOffDescription
        }

        val locationServiceOffMessage = view.resources
            .getString(R.string.lannerex_no_bg_location_message_version_r)
        val locationAccessOffMessage = view.resources
            .getString(R.string.lannerex_no_location_message_version_r)
        // This is a plain assignment; in this variant makeStyling is used only for the hints.
        textViewMessage.text = when {
            hasPermissions -> locationServiceOffMessage
            else -> locationAccessOffMessage
        }
        // Nothing in this block runs without permissions, so blockHint is never hidden here. Its
        // visibility stays as the layout or an earlier applyView call left it, for example still
        // true after a call with permissions followed by one without.
        if (hasPermissions) {
            val blockHint = view.findViewById<View>(R.id.blockHint)
            blockHint.isVisible = true
            // Each run block scopes its own textViewHint and selectionHint pair, so the three
            // hints reuse the same local names without clashing.
            run {
                val textViewHint = view.resources
                    .getString(R.string.lannerex_no_bg_location_hint_one_version_r)
                val selectionHint = view.resources
                    .getString(R.string.lannerex_no_bg_location_hint_one_selection_version_r)
                textViewOne.makeStyling(
                    text = textViewHint,
                    partText = selectionHint,
                    color = R.color.white,
                )
            }
            run {
                val textViewHint = view.resources
                    .getString(R.string.lannerex_no_bg_location_hint_two_version_r)
                val selectionHint = view.resources
                    .getString(R.string.lannerex_no_bg_location_hint_two_selection_version_r)
                textViewTwo.makeStyling(
                    text = textViewHint,
                    partText = selectionHint,
                    color = R.color.white,
                )
            }
            run {
                val textViewHint = view.resources
                    .getString(R.string.lannerex_no_bg_location_hint_three_version_r)
                val selectionHint = view.resources
                    .getString(R.string.lannerex_no_bg_location_hint_three_selection_version_r)
                textViewThree.makeStyling(
                    text = textViewHint,
                    partText = selectionHint,
                    color = R.color.white,
                )
            }
        }

        // The button text follows the same hasPermissions flag that was read at the start.
        val locationServiceOffButton = view.resources
            .getString(R.string.lannerex_no_bg_location_button_version_r)
        val locationAccessOffButton = view.resources
            .getString(R.string.lannerex_no_location_button_version_r)
        button.text = when {
            hasPermissions -> locationServiceOffButton
            else -> locationAccessOffButton
        }
    }
}
