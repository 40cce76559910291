/*
 * Shows a bitmap in an ImageView driven by a Matrix: measuring fits the bitmap inside the view,
 * centers it and resets zoom to 1, and pinch gestures scale that matrix between 1 and maxZoom.
 * Shared fields hold the view size, the centering offsets, the fitted content size and the lowest
 * allowed translation. Zoom steps that leave the content smaller than the view in either direction
 * scale around the view center. Otherwise they scale around the pinch focus, and while shrinking,
 * the translation is pulled back inside the limits. Touches go to a ZoomableTouchListener that
 * receives this view.
 */
package me.solvotix.android.base.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.clicks.ZoomableTouchListener
import kotlin.math.min

class ZoomableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var touchMode = 0

    var offsetX = 0f
    var offsetY = 0f
    var viewWidth = 0f
    var viewHeight = 0f
    var zoom = 1f
    /**
     * The translation can go no lower than minus these values; both are recomputed when zoom or
     * the offsets change.
     */
    private var minOffsetX = 0f
    private var minOffsetY = 0f
    var contentWidth = 0f
    var contentHeight = 0f
    var imageWidth = 0f
    var imageHeight = 0f
    @JvmField
    var matrix: Matrix = Matrix()
    val touchPoint = PointF()
    val pivotPoint = PointF()
    private val minZoom = 1f
    private var maxZoom = 4f
    /**
     * This class never feeds events into the detector itself; touches go to the listener set in
     * init.
     */
    val scaleDetector: ScaleGestureDetector
    val matrixValues = FloatArray(9)

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            touchMode = ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val prevScale = zoom
            // Clamps zoom and rewrites scaleFactor so the matrix lands on the limit. Zoom 3.5 with
            // a factor of 1.5 gives 5.25, so zoom becomes 4 and the factor becomes 4 / 3.5.
            zoom *= scaleFactor
            if (zoom > maxZoom) {
                zoom = maxZoom
                scaleFactor = maxZoom / prevScale
            } else if (zoom < minZoom) {
                zoom = minZoom
                scaleFactor = minZoom / prevScale
            }
            // Example: a viewWidth of 1080, an offsetX of 0 and zoom 2 give 1080, so x must stay
            // in -1080..0 and the 2160-wide image keeps covering the view.
            minOffsetX = viewWidth * zoom - viewWidth - 2 * offsetX * zoom
            minOffsetY = viewHeight * zoom - viewHeight - 2 * offsetY * zoom
            // Content smaller than the view on at least one side is zoomed around the view center
            // to keep it centered.
            if (zoom * contentWidth <= viewWidth || zoom * contentHeight <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2)
                if (scaleFactor < 1) {
                    matrix.getValues(matrixValues)
                    val x = matrixValues.get(2)
                    val y = matrixValues.get(5)
                    if (scaleFactor < 1) {
                        // While shrinking, content narrower than the view has only its y
                        // translation corrected; otherwise only x is corrected.
                        if (Math.round(zoom * contentWidth) < viewWidth) {
                            if (y < -minOffsetY) {
                                matrix.postTranslate(0f, -(y + minOffsetY))
                            } else if (y > 0) {
                                matrix.postTranslate(0f, -y)
                            }
                        } else {
                            if (x < -minOffsetX) {
                                matrix.postTranslate(-(x + minOffsetX), 0f)
                            } else if (x > 0) {
                                matrix.postTranslate(-x, 0f)
                            }
                        }
                    }
                }
            } else {
                // Content that fills the view zooms around the fingers, and on a shrink both axes
                // are clamped so no gap opens at an edge.
                matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                matrix.getValues(matrixValues)
                val x = matrixValues.get(2)
                val y = matrixValues.get(5)
                if (scaleFactor < 1) {
                    if (x < -minOffsetX) {
                        matrix.postTranslate(-(x + minOffsetX), 0f)
                    } else if (x > 0) {
                        matrix.postTranslate(-x, 0f)
                    }
                    if (y < -minOffsetY) {
                        matrix.postTranslate(0f, -(y + minOffsetY))
                    } else if (y > 0) {
                        matrix.postTranslate(0f, -y)
                    }
                }
            }
            return true
        }
    }

    /**
     * imageWidth and imageHeight are set only here, and onMeasure divides by them.
     */
    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        imageWidth = bm.width.toFloat()
        imageHeight = bm.height.toFloat()
    }

    fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // Example: a 1080x1920 view and a 2000x1000 bitmap give a scale of 0.54, a 1080x540 image,
        // an offsetX of 0 and an offsetY of 690.
        val scaleX = viewWidth / imageWidth
        val scaleY = viewHeight / imageHeight
        val scale = min(scaleX, scaleY)
        matrix.setScale(scale, scale)
        imageMatrix = matrix
        zoom = 1f
        offsetY = viewHeight - scale * imageHeight
        offsetX = viewWidth - scale * imageWidth
        offsetY /= 2f
        offsetX /= 2f
        matrix.postTranslate(offsetX, offsetY)
        // The size of the fitted image on screen; each offset is half of the unused space on that
        // axis.
        contentWidth = viewWidth - 2 * offsetX
        contentHeight = viewHeight - 2 * offsetY
        minOffsetX = viewWidth * zoom - viewWidth - 2 * offsetX * zoom
        minOffsetY = viewHeight * zoom - viewHeight - 2 * offsetY * zoom
        imageMatrix = matrix
    }

    companion object {
        private const val ZOOM = 2
    }

    init {
        isClickable = true
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        // onMeasure replaces this with setScale, so this translation lasts only until the first
        // measure.
        matrix.setTranslate(1f, 1f)
        imageMatrix = matrix
        scaleType = ScaleType.MATRIX
        setOnTouchListener(ZoomableTouchListener(this))
    }
}
