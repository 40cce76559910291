package me.solvotix.android.base.extensions

import androidx.fragment.app.Fragment

/**
 * The height of the display in pixels, as the fragment's resources report it.
 */
fun Fragment.getDisplaySizeHeight(): Int = resources.displayMetrics.heightPixels
