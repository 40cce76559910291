/*
 * Fills the location permission screen with its _version_r texts and the three-line hint block
 * that the other two visitors hide. applyView finds seven views by id inside the given view. It
 * sets the title as a plain string and the description as resource text. Each hint gets its
 * message and selection string through makeStyling in white, and then the block is shown.
 */
package me.solvotix.android.presentation.onboarding.checkpermission.geovisitor

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import me.solvotix.android.R

import me.solvotix.android.base.ui.ext.makeStyling

class ROnboardingGeoVisitor: IOnbordingGeoVisitor {

    override fun applyView(view: View) {
        with(view) {
            val title = findViewById<TextView>(R.id.title)
            val description = findViewById<TextView>(R.id.description)
            val blockHint = findViewById<LinearLayout>(R.id.blockHint)
            // These three hint views are only looked up here, so only this visitor needs them in
            // the layout.
            val hintOne = findViewById<TextView>(R.id.hintOne)
            val hintTwo = findViewById<TextView>(R.id.hintTwo)
            val hintThree = findViewById<TextView>(R.id.hintThree)
            val turnOnBtn = findViewById<Button>(R.id.turnOnBtn)

            title.text = resources.getString(R.string.onboarding_check_permission_location_title_version_r)
            // getText keeps any styling spans defined in the string resource, unlike the getString
            // calls around it.
            description.text = resources.getText(R.string.onboarding_check_permission_location_description_version_r)

            hintOne.makeStyling(
                resources.getString(R.string.onboarding_check_permission_location_hint_message_one_version_r),
                resources.getString(R.string.onboarding_check_permission_location_hint_message_selection_one_version_r),
                color = R.color.white)

            hintTwo.makeStyling(
                resources.getString(R.string.onboarding_check_permission_location_hint_message_two_version_r),
                resources.getString(R.string.onboarding_check_permission_location_hint_message_selection_two_version_r),
                color = R.color.white)

            hintThree.makeStyling(
                resources.getString(R.string.onboarding_check_permission_location_hint_message_three_version_r),
                resources.getString(R.string.onboarding_check_permission_location_hint_message_selection_three_version_r),
                color = R.color.white)

            // Set explicitly because the P and Q visitors set this same block to GONE.
            blockHint.visibility = View.VISIBLE
            turnOnBtn.text = resources.getString(R.string.onboarding_check_permission_turn_on_version_r)
        }
    }
}
