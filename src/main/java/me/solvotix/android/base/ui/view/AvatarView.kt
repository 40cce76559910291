/*
 * Shows a round avatar that is either a photo or a filled circle with a letter. The photo sits in
 * a child CircleImageView that stays hidden until a setPhoto overload shows it. While it is
 * hidden, onDraw paints the circle and centres the letter on it, but only when circleColor is not
 * white. Every photo change bumps a shared counter so that a slow Glide load cannot replace a
 * newer photo. The letter color comes from an AvatarProvider that is resolved lazily from Koin.
 */
package me.solvotix.android.base.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import me.solvotix.android.R
import me.solvotix.android.base.GlideApp
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.base.util.isLink
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.presentation.zalnenia.view.CircleImageView
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import timber.log.Timber

class AvatarView : FrameLayout, KoinComponent {

    companion object

    private lateinit var photoView: CircleImageView

    /**
     * Generation number for photo changes. Each photo setter bumps it, and a Glide callback drops
     * its bitmap if the value it captured no longer matches.
     */
    private var photoRequest = 0

    /**
     * White doubles as the no-circle marker: onDraw draws neither the circle nor the letter while
     * the color equals Color.WHITE.
     */
    private var circleColor = Color.WHITE
    private var circlePaint: Paint? = null
    private var letterPaint: Paint? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    var letter: String = ""
        set(value) {
            field = value
            invalidate()
        }

    var showBorder: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Resolves AvatarProvider lazily from the Koin root scope
     */
    @OptIn(KoinInternalApi::class)
    private val avatarProviderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<AvatarProvider>(AvatarProvider::class,
            null, null)
    }

    private val avatarProvider by avatarProviderLazy

    private fun initViews(context: Context) {
        // ViewGroups skip onDraw by default, so without this the circle and letter would never be
        // painted.
        setWillNotDraw(false)

        circlePaint = Paint().apply {
            isAntiAlias = true
        }
        circlePaint?.color = circleColor

        val font: Typeface? = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_bold)

        letterPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.avatar_letter_color)
        }
        letterPaint?.textAlign = Paint.Align.CENTER
        letterPaint?.typeface = font
        letterPaint?.textSize = 40.toPx().toFloat()
        photoView = CircleImageView(context)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        photoView.layoutParams = params

        // Once it is visible, the photo covers the circle, because children are drawn after
        // onDraw.
        photoView.visibility = View.GONE
        addView(photoView)
    }

    fun clearPhoto() {
        photoRequest++
        photoView.setImageURI(null)
        photoView.visibility = View.GONE
    }

    /**
     * Back to the look of a new view: no photo, no letter, the white circle.
     */
    fun clear() {
        clearPhoto()
        letter = ""
        setCircleColor(Color.WHITE)
    }

    @SuppressLint("ResourceAsColor")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val circleWidth = width - (paddingRight + paddingLeft)
        val circleHeight = height - (paddingBottom + paddingTop)
        // The circle fits the padded area using integer math. For example, a 100 px view with 10
        // px padding on each side gives an 80 px area, radius 40 and centre 50.
        val radius = Math.min(circleWidth, circleHeight) / 2
        val cx = circleWidth / 2 + paddingLeft
        val cy = circleHeight / 2 + paddingTop
        if (circleColor != Color.WHITE) {
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), circlePaint!!)
            // The letter is centred on the whole view rather than the padded area, so uneven
            // padding moves it off the circle's centre.
            val xPos = width / 2
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down to centre the glyphs. With ascent -30 and descent 8, the baseline lands 11 px
            // below the middle.
            val yPos =
                (height / 2).toFloat() - ((letterPaint?.descent() ?: 0f) + (letterPaint?.ascent() ?: 0f)) / 2
            letterPaint?.run {
                if (letter.isNotEmpty()) {
                    canvas.drawText(letter, xPos.toFloat(), yPos, this)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before the first layout the width is 0, which would give a zero border and a zero text
        // size.
        if (width == 0) {
            return
        }
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        photoView.layoutParams = params
        // The border is a fifteenth of the width, so 150 px gives 10. A showBorder change only
        // takes effect on the next call that recomputes this.
        photoView.setBorderWidth(if (showBorder) width / 15 else 0)

        // Text size scales from 40 at a width of 300, using integer division before toPx. For
        // example, a width of 150 gives 20.
        letterPaint?.textSize = ((width * 40) / 300).toPx().toFloat()
    }
    fun getCircleColor(): Int {
        return circleColor
    }

    fun setCircleColor(circleColor: Int) {
        val needInvalidate = this.circleColor != circleColor
        // This runs even when the color is unchanged, and the first call resolves avatarProvider.
        letterPaint?.color = avatarProvider.getToolbarTextColor(circleColor)
        if (needInvalidate) {
            this.circleColor = circleColor
            photoView.setBorderWidth(if (showBorder) width / 15 else 0)
            circlePaint?.color = circleColor
            photoView.setBorderColor(circleColor)
            invalidate()
        }
    }

    /**
     * Unlike setCircleColor, this applies the color without comparing it to the current one and
     * leaves the letter color untouched.
     */
    fun setStartCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        photoView.setBorderWidth(if (showBorder) width / 15 else 0)
        circlePaint?.color = circleColor
        photoView.setBorderColor(circleColor)
        invalidate()
    }

    fun setPhoto(resId: Int) {
        photoRequest++
        photoView.setImageResource(resId)
        photoView.visibility = View.VISIBLE
    }

    fun setPhoto(s: String?) {
        val request = ++photoRequest
        // Links load asynchronously, so the photo keeps its current image and visibility until the
        // bitmap arrives.
        if (s != null && s.isLink()) {
            GlideApp.with(photoView)
                .asBitmap()
                .load(s)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (request != photoRequest) return
                        Timber.d("LOG_WHOAROUND22 onResourceReady..." + s)
                        photoView.setImageBitmap(resource)
                        photoView.visibility = View.VISIBLE
                    }
                })
        } else {
            // Non-link strings are parsed as a Uri, while null hides the photo so the circle shows
            // again.
            photoView.setImageURI(s?.let { Uri.parse(it) })
            photoView.visibility = if (s != null) View.VISIBLE else View.GONE
        }
        photoView.setBorderWidth(if (showBorder) width / 15 else 0)
        photoView.setBorderColor(circleColor)
        letter = ""
        invalidate()
    }
}
