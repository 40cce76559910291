package me.solvotix.android.presentation.lannerex.list.geovisitor

import android.view.View

/**
 * These visitors are useful and create rules for creating specific view for
 * type
 *
 * [R] Android 11
 * [Q] Android 10
 * [P] Android 9
 */
interface IProxxingsGeoVisitor {

    /**
     * Implementations look up views by id, so the view passed in must already contain the
     * permission title, message and button.
     */
    fun applyView(view: View)
}
