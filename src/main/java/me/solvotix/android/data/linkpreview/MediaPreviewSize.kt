/*
 * Immutable width and height pair for a media preview.
 */
package me.solvotix.android.data.linkpreview

data class MediaPreviewSize(val width: Int, val height: Int)
