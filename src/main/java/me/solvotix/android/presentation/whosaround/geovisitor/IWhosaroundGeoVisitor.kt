/*
 * Contract for strategies that fill a location-permission prompt view with version-specific text.
 */
package me.solvotix.android.presentation.whosaround.geovisitor

import android.view.View

interface IWhosaroundGeoVisitor {
    fun applyView(view: View)
}
