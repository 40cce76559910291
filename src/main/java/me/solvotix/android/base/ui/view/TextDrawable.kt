/*
 * Draws a round letter avatar. The Builder collects the text colour, font and upper-casing, and
 * buildRound passes them to the private constructor. The constructor sets the oval's fill colour,
 * and draw paints the text centred, sized to the current bounds.
 */
package me.solvotix.android.base.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * A round drawable filled with one colour and showing a short text (a letter avatar).
 */
class TextDrawable private constructor(builder: Builder, private val text: String, color: Int) :
    ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.textColor
        // A null font falls back to the default typeface.
        typeface = builder.font ?: Typeface.DEFAULT
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // The text is half the shorter side; for example, 96x80 bounds give 40px text.
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        // Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
        // vertical middle on the centre line.
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    class Builder {
        internal var textColor = Color.WHITE
        internal var font: Typeface? = null
        private var upperCase = false

        /**
         * beginConfig and endConfig return the builder unchanged and only let the style calls read
         * as a chain.
         */
        fun beginConfig() = this
        fun endConfig() = this
        fun toUpperCase() = apply { upperCase = true }
        fun useFont(font: Typeface?) = apply { this.font = font }
        fun textColor(color: Int) = apply { textColor = color }

        /**
         * Upper-casing happens once, when the drawable is built, and uses Kotlin's
         * locale-independent uppercase().
         */
        fun buildRound(text: String, color: Int): TextDrawable =
            TextDrawable(this, if (upperCase) text.uppercase() else text, color)
    }

    companion object {
        fun builder() = Builder()
    }
}
