package app.clicks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import me.solvotix.android.base.ui.view.ZoomableImageView

/**
 * Touch handling of a ZoomableImageView: feeds its pinch detector and drags the zoomed image,
 * kept inside the view's bounds.
 */
class ZoomableTouchListener(private val view: ZoomableImageView) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = with(view) {
        scaleDetector.onTouchEvent(event)
        matrix.getValues(matrixValues)
        val x = matrixValues[2]
        val y = matrixValues[5]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint.set(event.x, event.y)
                pivotPoint.set(touchPoint)
                touchMode = DRAG
            }
            MotionEvent.ACTION_MOVE -> if (touchMode == DRAG) {
                var deltaX = event.x - touchPoint.x
                var deltaY = event.y - touchPoint.y
                val minOffsetX = viewWidth * zoom - viewWidth - 2 * offsetX * zoom
                val minOffsetY = viewHeight * zoom - viewHeight - 2 * offsetY * zoom
                // An axis whose zoomed content is narrower than the view does not move.
                if (Math.round(zoom * contentWidth) < viewWidth) {
                    deltaX = 0f
                } else if (x + deltaX > 0) {
                    deltaX = -x
                } else if (x + deltaX < -minOffsetX) {
                    deltaX = -(x + minOffsetX)
                }
                if (Math.round(zoom * contentHeight) < viewHeight) {
                    deltaY = 0f
                } else if (y + deltaY > 0) {
                    deltaY = -y
                } else if (y + deltaY < -minOffsetY) {
                    deltaY = -(y + minOffsetY)
                }
                matrix.postTranslate(deltaX, deltaY)
                touchPoint.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                touchMode = NONE
                if (Math.abs(event.x - pivotPoint.x) < CLICK && Math.abs(event.y - pivotPoint.y) < CLICK) {
                    performClick()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> touchMode = NONE
        }
        imageMatrix = matrix
        invalidate()
        true
    }

    private companion object {
        const val NONE = 0
        const val DRAG = 1
        const val CLICK = 3
    }
}
