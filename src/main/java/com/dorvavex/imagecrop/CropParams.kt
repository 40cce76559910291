package com.dorvavex.imagecrop

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/**
 * The crop circle of a CropImageView: its size (circleRadius, from the screen), its place in the
 * view (circle) and the dimmed area drawn around it (circleParams).
 */
class CropParams {

    var circleRadius: Int = 0
    var circle: Circle? = null
    var circleParams: CircleParams? = null

    class Circle(val diameter: Int, val topBound: Float, val bottomBound: Float, val leftBound: Float)

    class CircleParams(val paint: Paint, val path: Path?)

    /**
     * Centres the circle in a view of this size; it is never larger than the view.
     */
    fun updateWithView(width: Int, height: Int) {
        val diameter = minOf(circleRadius * 2, width, height)
        val left = (width - diameter) / 2f
        val top = (height - diameter) / 2f
        circle = Circle(diameter, top, top + diameter, left)
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addCircle(width / 2f, height / 2f, diameter / 2f, Path.Direction.CW)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(160, 0, 0, 0)
            style = Paint.Style.FILL
        }
        circleParams = CircleParams(paint, path)
    }
}
