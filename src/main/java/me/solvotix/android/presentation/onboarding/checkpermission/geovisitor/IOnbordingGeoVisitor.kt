/*
 * Contract for filling one given onboarding view with version-specific content.
 */
package me.solvotix.android.presentation.onboarding.checkpermission.geovisitor

import android.view.View

interface IOnbordingGeoVisitor {
    fun applyView(view: View)
}
