/*
 * Inflates a layout using this group as parent for layout params, attaching it only when asked.
 */
package me.solvotix.android.base.ui.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}
