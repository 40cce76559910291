/*
 * Draws one filled, anti-aliased circle centred in the view's padded content area, with a radius
 * of half the shorter content side. Setting circleColor calls invalidate, and onDraw copies that
 * colour into the shared paint just before drawing, so a new colour shows on the next frame.
 */
package me.solvotix.android.presentation.zalnenia.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CircleView : View {
    companion object {
        const val defaultCircleColor = Color.RED
    }

    var circleColor: Int = defaultCircleColor
        set(value) {
            field = value
            invalidate()
        }
    var paint: Paint? = Paint().apply {
        isAntiAlias = true
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - (paddingRight + paddingLeft)
        val contentHeight = height - (paddingBottom + paddingTop)

        // Integer division: a 200x101 content area gives radius 50, so an odd side loses half a
        // pixel.
        val contentRadius = min(contentWidth, contentHeight) / 2

        val x0 = paddingLeft + contentWidth / 2
        val y0 = paddingTop + contentHeight / 2

        // The colour is applied on every draw, so a paint swapped in from outside still takes
        // circleColor.
        paint?.color = circleColor

        canvas.drawCircle(
            x0.toFloat(),
            y0.toFloat(),
            contentRadius.toFloat(),
            paint!!
        )
    }
}
