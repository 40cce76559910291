/*
 * Two bitmap helpers. The first builds a Matrix from the EXIF orientation and redraws the bitmap
 * through it. The second scales the bitmap to a square and paints it through a shader as a circle.
 */
package me.solvotix.android.base.ui.ext

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.media.ExifInterface

/**
 * Turns and flips the bitmap so it shows upright, as its EXIF orientation says.
 */
fun Bitmap.normalizeOrientation(exif: ExifInterface): Bitmap {
    val matrix = Matrix()
    // A missing tag reads as NORMAL. NORMAL or UNDEFINED falls to else and returns the same bitmap
    // instance, not a copy.
    when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
        // postScale runs after the rotation, so the result is rotated 90 degrees and then mirrored
        // left to right.
        ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(270f); matrix.postScale(-1f, 1f) }
        else -> return this
    }
    // For 90 and 270 degrees the size swaps; for example, 400x300 becomes 300x400. The true flag
    // filters the result.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * The bitmap scaled into a circle of the given radius (in px), transparent outside it.
 */
fun Bitmap.createRoundedBitmap(radius: Int): Bitmap? {
    val size = radius * 2
    // Radius 24 gives a 48x48 square. The aspect ratio is not kept.
    val scaled = Bitmap.createScaledBitmap(this, size, size, true)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    // The circle centred at (radius, radius) just fills the output. The ARGB_8888 corners start
    // fully transparent and stay so.
    Canvas(output).drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), paint)
    return output
}
