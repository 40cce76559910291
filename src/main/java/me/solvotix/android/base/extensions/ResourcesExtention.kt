/*
 * Reports the full display width and height in pixels from system resources, read again on every
 * access.
 */
package me.solvotix.android.base.extensions

import android.content.res.Resources

val displaySizeWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

val displaySizeHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels
