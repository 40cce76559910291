/*
 * Fills the location-permission prompt with version_r strings. Unlike the P and Q variants, it
 * marks two selection phrases in the body through makeLinks, bold and lightest grey, each paired
 * with NoOpClickListener.INSTANCE.
 */
package me.solvotix.android.presentation.whosaround.geovisitor

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView

import app.ui.links.NoOpClickListener

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeLinks

class RWhosaroundGeoVisitor : IWhosaroundGeoVisitor {
    override fun applyView(view: View) {
        val message = view.findViewById<TextView>(R.id.titleLocationPermission)
        val label = view.findViewById<TextView>(R.id.messageLocationPermission)
        val button = view.findViewById<Button>(R.id.checkPermissionsLocationButton)

        message.text = view.resources.getString(R.string.whosaround_location_permission_missing_title_version_r)
        // The body is the base text, and each Pair names one phrase inside it plus the listener
        // makeLinks attaches to that phrase.
        label.makeLinks(
                view.resources.getString(R.string.whosaround_location_permission_missing_label_version_r),
                Pair(view.resources.getString(R.string.whosaround_location_permission_missing_label_selection_one_version_r), NoOpClickListener.INSTANCE),
                Pair(view.resources.getString(R.string.whosaround_location_permission_missing_label_selection_two_version_r), NoOpClickListener.INSTANCE),
                color = R.color.lightest_grey,
                typeface = Typeface.DEFAULT_BOLD
        )
        button.text = view.resources.getString(R.string.whosaround_check_settings_geo_locatioin_text_version_r)
    }

}
