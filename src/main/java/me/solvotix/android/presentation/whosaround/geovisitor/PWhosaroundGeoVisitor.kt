/*
 * Fills the location-permission prompt with the version_p title, body and button strings, styling
 * one selection phrase inside the body in lightest grey.
 */
package me.solvotix.android.presentation.whosaround.geovisitor

import android.view.View
import android.widget.Button
import android.widget.TextView

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyling

class PWhosaroundGeoVisitor : IWhosaroundGeoVisitor {
    override fun applyView(view: View) {
        // Here `message` holds the title view and `label` holds the message view, so these local
        // names do not match their view IDs.
        val message = view.findViewById<TextView>(R.id.titleLocationPermission)
        val label = view.findViewById<TextView>(R.id.messageLocationPermission)
        val button = view.findViewById<Button>(R.id.checkPermissionsLocationButton)

        message.text = view.resources.getString(R.string.whosaround_location_permission_missing_title_version_p)

        val labelStr = view.resources.getString(R.string.whosaround_location_permission_missing_label_version_p)
        val messageBold = view.resources.getString(R.string.whosaround_location_permission_missing_label_selection_version_p)
        // Passes the whole body plus the selection phrase that makeStyling should emphasize inside
        // it.
        label.makeStyling(labelStr, messageBold, color = R.color.lightest_grey)

        button.text = view.resources.getString(R.string.whosaround_check_settings_geo_locatioin_text_version_p)
    }

}
