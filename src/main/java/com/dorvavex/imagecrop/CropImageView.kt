/*
 * Shows a bitmap through the view's image matrix, fitted so the crop circle from cropParams is
 * covered, draws the circle's path over it and can cut out the square under the circle. Setting a
 * bitmap, a size change or the first layout leads to updateCrop, which builds the matrix and
 * installs a touch listener holding it. getCroppedBitmap reads the current matrix back and maps
 * the circle into bitmap pixels.
 */
package com.dorvavex.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.ImageView

import java.io.FileNotFoundException

import kotlin.jvm.JvmOverloads
import kotlin.jvm.Throws

class CropImageView@JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {

    var cropParams: CropParams? = null

    private val bitmap: Bitmap
        get() = (drawable as BitmapDrawable).bitmap

    init {
        // MATRIX makes the drawable render through imageMatrix, which updateCrop sets and
        // getCroppedBitmap reads.
        scaleType = ImageView.ScaleType.MATRIX
        this.cropParams = CropParams()
        // The radius is half the smaller screen side, e.g. 1080x1920 gives 540.
        updateCircleRadius()
        if (drawable != null) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removed first so this runs once, after layout has given the view a size.
                    viewTreeObserver.removeGlobalOnLayoutListener(this)
                    updateCrop()
                }

            })
        }
    }

    fun updateCrop() {
        // Skipped before layout or without an image, since the fit divides by view and bitmap
        // sizes.
        if (width <= 0 || height <= 0 || drawable == null) {
            return
        }
        cropParams?.updateWithView(width,height)
        var imageMatrix = imageMatrix
        val bitmap = bitmap
        val circle = cropParams?.circle
        if (circle != null) {
            val src = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val dest: RectF
            if (bitmap.width > bitmap.height) {
                // Wide image: its height maps onto the circle's vertical bounds and the extra
                // width overflows equally on both sides, e.g. 2000x1000 bitmap, diameter 1000,
                // width 1080 gives x 460 and dest -460..1540.
                val x = (circle.diameter.toFloat() / bitmap.height * bitmap.width - width) / 2
                dest = RectF(-x, circle.topBound, width + x, circle.bottomBound)
            } else {
                // Tall image: width becomes diameter plus twice leftBound and height overflows
                // evenly, e.g. 1000x2000, diameter 1000, leftBound 40, height 1920 gives y 1080, x
                // 120.
                val y = circle.diameter.toFloat() + circle.leftBound * 2
                val x = (y / bitmap.width * bitmap.height - height) / 2
                dest = RectF(0f, -x, y, height + x)
            }
            imageMatrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER)
            super.setImageMatrix(imageMatrix)
        } else {
            imageMatrix = getImageMatrix()
        }
        // Rebuilt on every call; null cropParams clears the listener.
        setOnTouchListener(cropParams?.let { CropTouchListener(it, imageMatrix) })

    }

    fun updateCircleRadius() {
        val size = CropUtils.getScreenSize(context)
        val smallerDimensionPixels = Math.min(size.x, size.y)
        cropParams?.circleRadius = (smallerDimensionPixels * 0.5f).toInt()
    }

    fun getCroppedBitmap(): Bitmap? {
        val imageMatrix = imageMatrix
        val matrixParams = MatrixParams.fromMatrix(imageMatrix)
        val bitmap = bitmap
        val circle = cropParams?.circle
        if (circle==null){
            return null
        }
        // Undoes translation and scale; scaleWidth serves both axes because CENTER scales
        // uniformly, e.g. scale 0.5, diameter 500 gives a 1000 pixel side.
        val width = (circle.diameter / matrixParams.scaleWidth)
        // Clamped at zero so an image edge inside the circle gives no negative offset.
        val top = (Math.max(circle.topBound - matrixParams.y, 0f) / matrixParams.scaleWidth).toInt()
        val left = (Math.max(circle.leftBound - matrixParams.x, 0f) / matrixParams.scaleWidth).toInt()

        return Bitmap.createBitmap(bitmap, left, top, width.toInt(), width.toInt())
    }


    @Throws(FileNotFoundException::class)
    fun loadImage(uri: Uri) {
        val size = CropUtils.getScreenSize(context)
        val bitmap = CropUtils.decodeUriToScaledBitmap(
                context, uri, size.x, size.y)
        // A null decode leaves the current image in place.
        bitmap?.let { setImageBitmap(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val circleParams = cropParams?.circleParams
        if (circleParams != null) {
            val paint = circleParams.paint
            circleParams.path?.let { canvas.drawPath(it, paint) }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCircleRadius()
        updateCrop()
    }


    fun rotate(degrees: Int) {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // Rotation is baked into a new filtered bitmap, and setImageBitmap refits the crop.
        val bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, true)
        setImageBitmap(bitmap)
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        updateCrop()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        val bitmap = (drawable as BitmapDrawable).bitmap
        // Routes URI images through setImageBitmap so they get the same fit.
        setImageBitmap(bitmap!!)
    }
}
