/*
 * Full-size overlay view that draws one circle at centerX, centerY with the given radius and
 * paint. It starts at alpha 0, so nothing shows until a caller raises alpha.
 */
package me.solvotix.android.presentation.whosaround.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class PulseView @JvmOverloads constructor(
        context: Context,
        var paint: Paint = Paint()
) : View(context) {

    var radius: Float = 0.0f
    var centerX: Float = 0.0f
    var centerY: Float = 0.0f

    init {
        alpha = 0.0f
        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Setting radius or center does not redraw by itself; callers must invalidate for a change to
     * appear.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(
                centerX,
                centerY,
                radius,
                paint
        )
    }
}
