/*
 * Draws one bitmap, scaled to the view's width and center-cropped to a target height, inside a
 * rectangle that the user can drag and pinch-zoom. onMeasure reads the top and bottom bound views,
 * prepares the bitmap and calls updateBounds. The touch listener and onScale write the shared
 * scale and pending translation, and updateBounds turns them into imageBounds, which onDraw paints
 * into. Letting go after more than 250 ms animates the offset back to 0 and the scale back to 1,
 * while a shorter touch runs the click callback instead. Touches are consumed only inside
 * imageBounds.
 */
package me.solvotix.android.base.ui.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import me.solvotix.android.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class ZoomableImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {
    val paint = Paint()
    /**
     * In the layout editor a bundled drawable gives the preview some content; at run time the view
     * stays empty until setImageBitmap is called.
     */
    private var image: Bitmap? = if (isInEditMode) BitmapFactory.decodeResource(resources, R.drawable.ic_banner_why_solvotix) else null

    /**
     * Requested height in pixels, from the imageHeight attribute or setImageHeight; onMeasure caps
     * it to the space between the bound views, and the drag limits read it uncapped.
     */
    internal var imageHeight = 0

    /**
     * Height after that cap; updateBounds sizes the rectangle with it.
     */
    private var drawnHeight = 0

    private var viewWidth = 0f

    private var viewHeight = 0f

    private var scale = 1f

    private var lastScaleFactor = 0f

    private var focusX = 0f

    private var focusY = 0f

    private var translateX = 0f

    private var translateY = 0f

    /**
     * Written by both the drag and the return animation, then copied into translateX and
     * translateY by updateBounds.
     */
    private var pendingTranslateX = 0f

    private var pendingTranslateY = 0f

    /**
     * Bottom edge of the top bound view and top edge of the bottom bound view, read in onMeasure;
     * both stay 0 until such a view is found.
     */
    private var topBound = 0

    private var bottomBound = 0

    private var spareInt = 1

    private var imageBounds = Rect()

    private var imageClickListener: () -> Unit = { }

    /**
     * UNSET means there is no bound view, and onMeasure then skips the lookup.
     */
    private var topViewId = UNSET

    private var bottomViewId = UNSET

    fun setImageBitmap(srcBitmap: Bitmap?) {
        image = srcBitmap
        // A new bitmap is scaled and cropped only in onMeasure, so a layout pass is requested.
        requestLayout()
    }

    fun setImageHeight(height: Int) {
        imageHeight = height
        requestLayout()
    }

    fun setOnImageClick(block: () -> Unit) {
        imageClickListener = block
    }

    init {
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        // A high elevation makes this view draw over siblings with a lower Z.
        translationZ = 999f

        val a = context.obtainStyledAttributes(attrs, R.styleable.ZoomableImageLayout, defStyle, 0)

        imageHeight = a.getDimensionPixelSize(R.styleable.ZoomableImageLayout_imageHeight, 0)
        topViewId = a.getResourceId(R.styleable.ZoomableImageLayout_topBoundViewId, topViewId)
        bottomViewId = a.getResourceId(R.styleable.ZoomableImageLayout_bottomBoundViewId, bottomViewId)

        a.recycle()

        val gestureDetector = ScaleGestureDetector(context, this)

        setOnTouchListener(object : OnTouchListener {
            var dX = 0f

            var dY = 0f

            var resetTouch = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // This is the offset from the finger to the image, so on a move the
                        // translation is the finger position plus this offset and the image
                        // follows the finger.
                        dX = translateX.toInt() - event.rawX
                        dY = translateY.toInt() - event.rawY
                        resetTouch = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A move without a preceding down sets the offset from the current
                        // position, so the image does not jump.
                        if (!resetTouch) {
                            dX = translateX - event.getRawX()
                            dY = translateY - event.getRawY()
                            resetTouch = true
                        }

                        // Example for x: a viewWidth of 1080 at scale 1 allows -880..1080, and at
                        // the lower limit the rectangle's right edge sits at 200 px, so part of
                        // the image stays on screen.
                        pendingTranslateX = max(-viewWidth * scale + 200, min(viewWidth, event.rawX + dX))
                        pendingTranslateY = max(topBound - imageHeight * scale + 200, min(viewHeight - topBound, event.rawY + dY))
                        updateBounds()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A touch shorter than 250 ms counts as a click even if the finger moved;
                        // anything longer springs back.
                        if (event.getEventTime() <= event.downTime + 250) {
                            imageClickListener.invoke()
                        } else {
                            startReturnAnimation()
                        }
                        // Clears the pinch memory so that the first factor of the next gesture is
                        // applied.
                        lastScaleFactor = 0f
                        resetTouch = false
                    }
                }
                // Returns false outside the image or when there is no bitmap, so this listener
                // does not consume those touches.
                return isInsideImage(event.x, event.y)
            }

        })

    }

    /**
     * The indexed assignment calls Rect.set(left, top, right, bottom). At scale 1 with no
     * translation this gives (0, topBound, viewWidth, drawn height + topBound).
     */
    private fun updateBounds() {
        translateX = pendingTranslateX
        translateY = pendingTranslateY
        // Each edge moves out by (scale - 1) times the width or drawn height. At scale 2 with a
        // viewWidth of 1080, the left edge is translateX - 1080 and the right edge is translateX +
        // 2160.
        imageBounds[
            (translateX - (viewWidth * scale - viewWidth)).toInt(), (translateY - (drawnHeight * scale - drawnHeight) + topBound).toInt(), (viewWidth * scale + translateX).toInt()] =
                (drawnHeight * scale + translateY + topBound).toInt()
        invalidate()
    }

    private fun startReturnAnimation() {
        // The names are only keys for getAnimatedValue; the three values run together over the
        // animator's default duration, and each frame goes through updateBounds.
        val startHolder = PropertyValuesHolder.ofFloat("dx", translateX, 0f)
        val yHolder = PropertyValuesHolder.ofFloat("dy", translateY, 0f)
        val scaleHolder = PropertyValuesHolder.ofFloat("scale", scale, 1f)

        val animator = ValueAnimator.ofPropertyValuesHolder(startHolder, yHolder, scaleHolder)
        animator.addUpdateListener { animation ->
            scale = animation.getAnimatedValue("scale") as Float
            pendingTranslateX = animation.getAnimatedValue("dx") as Float
            pendingTranslateY = animation.getAnimatedValue("dy") as Float
            updateBounds()
        }
        animator.start()
    }

    private fun isInsideImage(xValue: Float, yValue: Float): Boolean {
        // Both ranges include their ends, and the point is compared in view coordinates, the same
        // space imageBounds is drawn in.
        return image != null && xValue in imageBounds.left.toFloat()..imageBounds.right.toFloat() && (yValue in imageBounds.top.toFloat()..imageBounds.bottom.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // A null source rect stretches the whole bitmap into imageBounds, so the zoom comes from
        // the size of the rectangle alone.
        image?.let { image ->
            canvas.drawBitmap(image, null, imageBounds, paint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        var boundPending = false

        if (topViewId != UNSET) {
            // The lookup starts at the root view, so a bound view may sit anywhere in the
            // hierarchy.
            val topView = rootView.findViewById<View>(topViewId)
            if (topView != null) {
                // A bound view that is not laid out yet reports 0 here, so the check below
                // measures again once it is.
                topBound = topView.bottom
                boundPending = !topView.isLaidOut
            }
        }
        if (bottomViewId != UNSET) {
            val bottomView = rootView.findViewById<View>(bottomViewId)
            if (bottomView != null) {
                bottomBound = bottomView.top
                boundPending = boundPending || !bottomView.isLaidOut
            }
        }

        var dstWidth: Int
        var dstHeight: Int
        // Space between the bound views; without a bottom view the view's own height is the limit
        val availableHeight = (if (bottomBound > 0) bottomBound else viewHeight.toInt()) - topBound
        // This local shadows the field for the rest of the method. Example: a bottomBound of 1500
        // and a topBound of 200 leave 1300, so a requested 1600 is drawn at 1300.
        val imageHeight = if (imageHeight <= availableHeight) imageHeight else availableHeight
        drawnHeight = imageHeight
        if (image != null && viewWidth > 0 && imageHeight > 0) {
            val imageRatio = image!!.width.toFloat() / image!!.height
            val dstRatio = viewWidth / imageHeight
            // The bitmap is scaled to cover viewWidth by the height, then center-cropped. Example:
            // a view 1080 wide, a height of 600 and a 2000x1000 bitmap give a ratio of 2, which
            // beats 1.8. The bitmap scales to 1200x600, and the crop starts at x 60, y 0 with a
            // size of 1080x600.
            if (dstRatio > imageRatio) {
                dstWidth = viewWidth.toInt()
                dstHeight = (dstWidth / imageRatio).toInt()
            } else {
                dstHeight = imageHeight.toInt()
                dstWidth = (dstHeight * imageRatio).toInt()
            }
            // The scaled and then cropped bitmap replaces image, so a later measure starts from
            // this result.
            this.image = Bitmap.createScaledBitmap(image!!, dstWidth, dstHeight, true/* filter */)

            // main crop: params below are the parameters used to place the image in the layout!
            var x = ((dstWidth - viewWidth) / 2f).toInt()
            val y = ((dstHeight - imageHeight) / 2f).toInt()
            val w = viewWidth.toInt()
            val h = imageHeight.toInt()

            this.image = Bitmap.createBitmap(image!!, x, y, w, h)
        }

        // Bound views are not laid out yet, measure again once they are
        if (boundPending) {
            rootView.post(Runnable {
                requestLayout()
            })
        }

        // Recomputes imageBounds from the new sizes and redraws.
        updateBounds();

    }

    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        val scaleFactor = scaleGestureDetector.getScaleFactor()
        // When a factor's sign differs from the previous one, the step is skipped and the memory
        // is cleared.
        if (lastScaleFactor != 0f && sign(scaleFactor) != sign(lastScaleFactor)) {
            lastScaleFactor = 0f
        } else {
            // The scale never drops below 1 but has no upper limit. It takes effect only at the
            // next updateBounds call, which comes from a drag or the return animation.
            scale *= scaleFactor
            if (scale < 1f) {
                scale = 1f
            }
            lastScaleFactor = scaleFactor
        }
        return true
    }

    override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector?): Boolean {
        return true
    }

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
        focusX = scaleGestureDetector.focusX
        focusY = scaleGestureDetector.focusY
    }

    companion object {
        const val UNSET = -1
    }
}
