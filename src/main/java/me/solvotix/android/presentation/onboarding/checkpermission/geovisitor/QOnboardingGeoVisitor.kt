/*
 * Fills the location permission screen with its _version_q texts, in the same steps as
 * POnboardingGeoVisitor. applyView finds the views by id, sets the title and button from string
 * resources, and styles the description with its selection string in white through makeStyling.
 * The hint block is hidden.
 */
package me.solvotix.android.presentation.onboarding.checkpermission.geovisitor

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import me.solvotix.android.R

import me.solvotix.android.base.ui.ext.makeStyling

class QOnboardingGeoVisitor: IOnbordingGeoVisitor {

    override fun applyView(view: View) {
        with(view) {
            // The title is looked up by its id, so the layout must carry that id or
            // the assignment below throws.
            val title = findViewById<TextView>(R.id.title)
            val description = findViewById<TextView>(R.id.description)
            val blockHint = findViewById<LinearLayout>(R.id.blockHint)
            val turnOnBtn = findViewById<Button>(R.id.turnOnBtn)

            title.text = resources.getString(R.string.onboarding_check_permission_location_title_version_q)
            description.makeStyling(
                resources.getString(R.string.onboarding_check_permission_location_description_version_q),
                resources.getString(R.string.onboarding_check_permission_location_description_selection_version_q),
                color = R.color.white)
            turnOnBtn.text = resources.getString(R.string.onboarding_check_permission_turn_on_version_q)

            // Set on every call, so whichever visitor runs last decides the visibility.
            blockHint.visibility = View.GONE
        }
    }
}
