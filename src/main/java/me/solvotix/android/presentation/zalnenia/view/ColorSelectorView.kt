/*
 * Shows the avatar colors as a horizontal strip of circles inside a FrameLayout, with the selected
 * circle drawn large and the strip shifted by its left margin so that circle sits near the centre.
 * Nothing can be positioned until onSizeChanged reports a width, so selections made earlier are
 * stored as a pending index or color and replayed later. selectItemByColor pads the strip with
 * wrapped-around circles at both ends, then scrollToItem animates the margin and the circle sizes
 * and notifies the listener. Swipes step the selection and add one more circle at the matching
 * end, and short touches are hit-tested against itemBounds.
 */
package me.solvotix.android.presentation.zalnenia.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.zalnenia.animation.CircleExpandUpdateListener

import kotlin.math.abs

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPx

import timber.log.Timber

class ColorSelectorView : FrameLayout {

    /**
     * Index of the selected child in colorsContainer, padding circles included, so it is not an
     * index into colorArray.
     */
    var selectedIndex = 0
    /**
     * Stays false until the first scroll animation starts, so the very first resize of the circles
     * is instant.
     */
    var colorItemSelected = false
    /**
     * Set once onSizeChanged sees a non-zero width; until then selections are stored as pending.
     */
    private var measured = false
    private lateinit var colorsContainer: LinearLayout
    private lateinit var containerLayoutParams: LayoutParams
    private lateinit var colorArray: IntArray
    /**
     * Lets the first selectItemByColor call go through even when the color already matches the
     * default selection.
     */
    private var colorSelected = false
    /**
     * Number of little circles that fit on one side of the big one; written only by
     * getVisibleCount.
     */
    private var visibleCount = 0
    /**
     * Count of padding circles placed before the colorArray circles; with circlesAtEnd it lets the
     * padding be removed and rebuilt, and it picks the wrap-around color of the next added circle.
     */
    private var circlesAtStart = 0
    private var circlesAtEnd = 0
    /**
     * One little-circle slot, subtracted once by the next scrollToItem to allow for a circle
     * prepended during the same swipe.
     */
    private var additionalStartOffset = 0
    var listener: OnColorChangeListener? = null
    /**
     * Horizontal range of each child, in this view's touch coordinates, used to hit-test taps.
     */
    private var itemBounds: List<Pair<Int, Int>> = listOf()
    /**
     * Index to scroll to once the current margin animation ends; -1 means none.
     */
    private var pendingIndex = -1
    private var pendingColor = -1

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * All children are CircleView instances created in this class, so the cast holds for any valid
     * selectedIndex.
     */
    fun getSelectedColor(): Int {
        return (colorsContainer.getChildAt(selectedIndex) as CircleView).circleColor
    }

    fun init(context: Context) {
        Timber.d("init...")
        colorsContainer = LinearLayout(context)
        colorsContainer.orientation = LinearLayout.HORIZONTAL

        // Kept hidden until selectItemByColorInternal has built and placed the strip, so the
        // unpositioned default layout is never shown.
        colorsContainer.visibility = View.GONE
        // The container is as tall as the big circle, so little circles are centred vertically
        // within it.
        containerLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.color_selector_big_circle_size).toInt()
        )
        colorsContainer.layoutParams = containerLayoutParams
        val typedArray = resources.obtainTypedArray(R.array.avatar_color)
        val length = typedArray.length()
        val colors = IntArray(length)
        for (i in 0 until length) {
            colors[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle()
        colorArray = colors

        for (i in colorArray.indices) {
            // The first circle starts big because selectedIndex starts at 0.
            val selected = i == 0
            val circleView = CircleView(context)
            val size = if (selected) {
                resources.getDimension(R.dimen.color_selector_big_circle_size)
            } else {
                resources.getDimension(R.dimen.color_selector_little_circle_size)
            }.toInt()

            val layoutParams = LinearLayout.LayoutParams(size, size)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams.setMargins(
                resources.getDimension(R.dimen.color_selector_circle_margin).toInt(),
                0,
                resources.getDimension(R.dimen.color_selector_circle_margin).toInt(),
                0
            )
            circleView.layoutParams = layoutParams
            circleView.circleColor = colorArray[i]
            colorsContainer.addView(circleView)
        }
        itemBounds = computeItemBounds()
        addView(colorsContainer)
        setOnTouchListener(object : OnTouchListener {
            var xStart = 0f
            var xEnd = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) return false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        xStart = event.x
                        xEnd = event.x
                        // Returning true on ACTION_DOWN is needed to receive the later MOVE and UP
                        // events of the gesture.
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        xEnd = event.x
                        return true
                    }

                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        // A horizontal travel of more than 20 pixels counts as a swipe, and
                        // anything shorter counts as a tap.
                        if (Math.abs(xEnd - xStart) > MIN_DISTANCE_SWIPE) {
                            if (xEnd > xStart) {
                                // Swipe to the right: select the previous item and add a circle at the start
                                val circleSize =
                                    resources.getDimension(R.dimen.color_selector_little_circle_size)
                                        .toInt()
                                // selectItem below computes the margin for selectedIndex - 1,
                                // before the new circle shifts every child one slot to the right.
                                // Taking off one slot here gives the margin that the shifted index
                                // needs.
                                additionalStartOffset =
                                    (resources.getDimension(R.dimen.color_selector_circle_margin)
                                        .toInt() * 2 + circleSize)
                                if (selectedIndex > 0) {
                                    selectItem(selectedIndex - 1)
                                }
                                // colorArray must not be empty, because the modulo divides by its
                                // size. With 6 colors and circlesAtStart 6, the new circle gets
                                // colorArray[5].
                                val colorsCount = colorArray.size
                                val newCount = circlesAtStart + 1
                                val index = (colorsCount - 1 - circlesAtStart).mod(colorsCount)
                                Timber.d("addCircleAtStart circlesAtStartNew: $newCount; new colorIndex: $index")
                                val circleView = createCircleView(colorArray[index])
                                val layoutParams = circleView.layoutParams
                                // Starting at zero width lets CircleExpandUpdateListener grow the
                                // new circle in, without a jump of the strip.
                                layoutParams.width = 0
                                circleView.layoutParams = layoutParams
                                val dimension =
                                    resources.getDimension(R.dimen.color_selector_circle_margin)
                                val animator = ValueAnimator.ofFloat(0f, 1f)
                                animator.setDuration(ANIMATION_LENGTH)
                                animator.interpolator = LinearInterpolator()
                                animator.addUpdateListener(
                                    CircleExpandUpdateListener(
                                        circleView,
                                        circleSize,
                                        dimension
                                    )
                                )
                                colorsContainer.addView(circleView, 0)
                                animator.start()
                                // The insert at index 0 moved every child right by one, so the
                                // increment keeps selectedIndex on the circle that selectItem just
                                // chose. When selectedIndex was 0, it keeps the same circle
                                // selected without a scroll.
                                circlesAtStart++
                                selectedIndex++
                                itemBounds = computeItemBounds()
                                Timber.d(
                                    "IMPORTANT current views count: ${colorsContainer.childCount}; selectedIndex: $selectedIndex; circlesAtStart: $circlesAtStart; circlesAtEnd: $circlesAtEnd"
                                )
                            } else {
                                // Swipe to the left: select the next item and add a circle at the end
                                if (selectedIndex < colorsContainer.childCount - 1) {
                                    selectItem(selectedIndex + 1)
                                }
                                val colorsCount = colorArray.size
                                val newCount = circlesAtEnd + 1
                                // The appended colors carry on from the initial end padding, which
                                // starts at colorArray[0]. With 6 colors and circlesAtEnd 8, the
                                // new circle gets colorArray[2].
                                val index = abs((circlesAtEnd % colorsCount)).toInt()
                                Timber.d("addCircleAtEnd circlesAtEndNew: $newCount; new colorIndex: $index")
                                val circleView = createCircleView(colorArray[index])
                                colorsContainer.addView(circleView)
                                circlesAtEnd++
                                itemBounds = computeItemBounds()
                                Timber.d(
                                    "IMPORTANT current views count: ${colorsContainer.childCount}; selectedIndex: $selectedIndex; circlesAtStart: $circlesAtStart; circlesAtEnd: $circlesAtEnd"
                                )
                            }
                        } else {
                            // Too short to be a swipe: treat it as a click on the circle under the finger
                            val i = xEnd.toInt()
                            Timber.d("COLOR_SELECTOR - PROBABLY CLICK: $i")
                            // Bounds cover only the circles, not their margins, so a tap between
                            // two circles or outside the strip selects nothing.
                            for (j in itemBounds.indices) {
                                val pair = itemBounds[j]
                                if (pair.first <= i && i <= pair.second) {
                                    selectItem(j)
                                    break
                                }
                            }
                        }
                        // Returning false after handling the gesture does not undo the selection
                        // already made.
                        return false
                    }
                }
                return false
            }
        })
    }

    /**
     * Gives the container's left margin that centres slot selectedIndex, minus a fixed offset. For
     * example, with width 1080, little circles of 60 and margins of 10, the base is 540 - 30 =
     * 510, and selectedIndex 3 subtracts 3 × 80 = 240, leaving 270 minus the converted
     * START_MARGIN_FOR_RIGHT_SCROLL.
     */
    private fun getStartMargin(): Int {
        val i =
            width / 2 - resources.getDimension(R.dimen.color_selector_little_circle_size).toInt() / 2
        return i - (resources.getDimension(R.dimen.color_selector_circle_margin)
            .toInt() * 2 + resources.getDimension(R.dimen.color_selector_little_circle_size)
            .toInt()) * selectedIndex - START_MARGIN_FOR_RIGHT_SCROLL.toPx()
    }

    /**
     * Grows a width from the big circle by two slots per step until it reaches the measured width,
     * and returns the odd total. For example, with big 100, little 60, margin 10 and width 400,
     * the width goes 100, 240, 380, 520, the result is 7 and visibleCount becomes 3. When even the
     * big circle is too wide, it returns 1 and leaves visibleCount at 0.
     */
    private fun getVisibleCount(): Int {
        visibleCount = 0
        var width = resources.getDimension(R.dimen.color_selector_big_circle_size).toInt() + 0
        return if (width > getMeasuredWidth()) {
            1
        } else {
            var countVisibleItems = 1
            while (width < getMeasuredWidth()) {
                width += resources.getDimension(R.dimen.color_selector_circle_margin)
                    .toInt() * 2 + resources.getDimension(R.dimen.color_selector_little_circle_size)
                    .toInt()
                width += resources.getDimension(R.dimen.color_selector_little_circle_size).toInt()
                countVisibleItems += 2
            }
            val i = countVisibleItems - 1
            visibleCount = i / 2
            countVisibleItems
        }
    }

    /**
     * Lays out the children from getStartMargin, with only selectedIndex big. For example, with
     * start 270, selectedIndex 1, big 100, little 60 and margin 10, the bounds are [270,330],
     * [350,450] and [470,530]. The bounds come from dimensions and are not read from the views, so
     * they hold even while circles are animating.
     */
    fun computeItemBounds(): List<Pair<Int, Int>> {
        val arrayList: MutableList<Pair<Int, Int>> = ArrayList()
        var startMargin = getStartMargin()
        val childCount = colorsContainer.getChildCount()
        for (i in 0 until childCount) {
            val size = if (i == selectedIndex) {
                resources.getDimension(R.dimen.color_selector_big_circle_size)
            } else {
                resources.getDimension(R.dimen.color_selector_little_circle_size)
            }.toInt()
            arrayList.add(Pair(startMargin, startMargin + size))
            startMargin += resources.getDimension(R.dimen.color_selector_circle_margin)
                .toInt() * 2 + size
        }
        return arrayList
    }

    /**
     * Every added circle starts little; only scrollToItem enlarges the selected one.
     */
    fun createCircleView(color: Int): View {
        val circleView = CircleView(getContext())
        val dimension =
            resources.getDimension(R.dimen.color_selector_little_circle_size).toInt()
        val layoutParams = LinearLayout.LayoutParams(dimension, dimension)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.setMargins(
            resources.getDimension(R.dimen.color_selector_circle_margin).toInt(),
            0,
            resources.getDimension(R.dimen.color_selector_circle_margin).toInt(),
            0
        )
        circleView.layoutParams = layoutParams
        circleView.circleColor = color
        return circleView
    }

    /**
     * Moves the selection to block by animating the container's left margin from its current value
     * to the newly computed one. When the animation starts, it resizes every circle and reports
     * the new color.
     */
    fun scrollToItem(block: Int) {
        selectedIndex = block
        itemBounds = computeItemBounds()
        Timber.d("selectItem: $colorItemSelected")
        // The animation starts from the current margin, so a scroll cut short by a new one carries
        // on from where it stopped.
        val oldMargin = containerLayoutParams.leftMargin
        val newStartMargin = getStartMargin() - additionalStartOffset
        val delta = newStartMargin - oldMargin
        Timber.d(
            "PADDING: startMargin: $newStartMargin; width = $width; delta: $delta; oldMargin: $oldMargin; additionalStartOffset: $additionalStartOffset"
        )
        // The offset applies to one scroll only and is cleared before any later call.
        if (additionalStartOffset != 0) {
            additionalStartOffset = 0
        }
        val animation1: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                Timber.d("applyTransformation $interpolatedTime Animation: ${hashCode()}")
                containerLayoutParams.setMargins(oldMargin + (delta * interpolatedTime).toInt(), 0, 0, 0)
                colorsContainer.layoutParams = containerLayoutParams
            }
        }
        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Replays a selection that selectItem stored before the view was measured. The
                // cleanup order matters: the recursive call runs first and pendingIndex is reset
                // after it.
                if (pendingIndex != -1) {
                    scrollToItem(pendingIndex)
                    pendingIndex = -1
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                // Grow the selected circle and shrink all the others
                val childCount = colorsContainer.getChildCount()
                for (i in 0 until childCount) {
                    val circleView = colorsContainer.getChildAt(i) as CircleView
                    val size = (if (i == selectedIndex) {
                        resources.getDimension(R.dimen.color_selector_big_circle_size)
                    } else {
                        resources.getDimension(R.dimen.color_selector_little_circle_size)
                    }).toInt()

                    // Each circle animates from its current measured height to its target size, so
                    // a circle that is still growing after being prepended joins in smoothly.
                    val valueAnimator = ValueAnimator.ofInt(circleView.getMeasuredHeight(), size)
                    Timber.d("scaleViews() isSelectColorItem: $colorItemSelected; circleSize: $size")
                    valueAnimator.setDuration(if (colorItemSelected) ANIMATION_LENGTH else 0L)
                    valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                        val layoutParams = circleView.layoutParams
                        layoutParams.width = animation.animatedValue as Int
                        layoutParams.height = animation.animatedValue as Int
                        circleView.layoutParams = layoutParams
                    })
                    valueAnimator.start()
                }
                // The listener hears of the change when the scroll begins, not when it ends.
                listener?.onColorChanged((colorsContainer.getChildAt(selectedIndex) as CircleView).circleColor)
                colorItemSelected = true
            }
        })
        // Only moves where 0 < |delta| ≤ 500 pixels are animated, for example a delta of 80 takes
        // 150 ms. A delta of 0 or a long jump, such as 900 after padding is rebuilt, is applied in
        // one frame.
        val duration =
            if (abs(delta.toDouble()) <= MIN_DELTA_TO_SWIPE && delta != 0) ANIMATION_LENGTH else 0L
        Timber.d("isSelectColorItem2: $colorItemSelected; duration: $duration; delta: $delta")
        animation1.setInterpolator(LinearInterpolator())
        animation1.setDuration(duration)
        // Any running margin animation is dropped so that the two never write
        // containerLayoutParams at the same time.
        colorsContainer.clearAnimation()
        colorsContainer.startAnimation(animation1)
    }

    /**
     * Before measurement, only the last requested index is kept.
     */
    fun selectItem(block: Int) {
        if (measured) {
            scrollToItem(block)
        } else {
            pendingIndex = block
        }
    }

    fun selectItemByColor(color: Int) {
        val selectedColor = getSelectedColor()
        Timber.d("selectItemByColor; colorId: $color; selectedColor: $selectedColor")
        // Repeat requests for the color already shown are ignored after the first.
        if (selectedColor != color || !colorSelected) {
            colorSelected = true
            if (measured) {
                selectItemByColorInternal(color)
            } else {
                pendingColor = color
            }
        }
    }

    fun selectItemByColorInternal(color: Int) {
        // Posting defers the visibility change until after the current layout work.
        post {
            colorsContainer.visibility = View.VISIBLE
        }
        for (i in colorArray.indices) {
            Timber.d("ColorSelectorView: selectItemByColor() color[$i] = ${colorArray.get(i)}")
            if (colorArray.get(i) == color) {
                // Pad both sides with extra circles so the selected one can be centered
                val needStart = if (i < visibleCount) (visibleCount - i) else 0
                val startItems = needStart + INVISIBLE_ITEMS_COUNT
                val needEnd = if (colorArray.size - i - 1 < visibleCount) (visibleCount - (colorArray.size - i - 1)) else 0
                val endItems = needEnd + INVISIBLE_ITEMS_COUNT
                Timber.d("need to add at start: $startItems; end: $endItems; visible from one side: $visibleCount")
                // The old padding is removed first, so repeated calls rebuild it instead of
                // stacking it.
                colorsContainer.removeViews(0, circlesAtStart)
                colorsContainer.removeViews(colorsContainer.childCount - circlesAtEnd, circlesAtEnd)
                for (j in 0 until startItems) {
                    // Each circle is inserted at index 0, so walking j upward puts the colors
                    // before the original first circle in wrap-around order. With 6 colors and 5
                    // start items, the start reads colors 1, 2, 3, 4, 5.
                    val index = abs(colorArray.size - 1 - j)
                    val circleView = createCircleView(colorArray.get(index))
                    colorsContainer.addView(circleView, 0)
                }
                circlesAtStart = startItems
                itemBounds = computeItemBounds()
                for (k in 0 until endItems) {
                    // The end padding starts again at colorArray[0], continuing the cycle after
                    // the last color.
                    val index = abs(k % colorArray.size)
                    Timber.d("position: $k; colorIndex: $index")
                    val circleView = createCircleView(colorArray.get(index))
                    colorsContainer.addView(circleView)
                }
                circlesAtEnd = endItems
                itemBounds = computeItemBounds()
                // Skips the start padding to reach the original circle of the matched color; in
                // the example above, that is child 6.
                selectItem(circlesAtStart + i)
                Timber.d("ColorSelectorView: selectItemByColor() color found: id - $i; item: ${colorArray.get(i)} ")
                return
            }
        }
        // An unknown color changes no selection, but the strip is still made visible and
        // colorSelected stays true.
        Timber.d("ColorSelectorView: selectItemByColor() color $color not found! ")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (width > 0) {
            // The call inside this log message is what sets visibleCount, so it must stay before
            // the pending color is applied.
            Timber.d("we can see only ${getVisibleCount()} circles on screen!")
            measured = true
            if (pendingColor != -1) {
                selectItemByColorInternal(pendingColor)
                pendingColor = -1
            }
        }
    }

    companion object {
        /**
         * The thresholds are in pixels: the swipe distance is compared with touch x values and the
         * delta with margin changes. INVISIBLE_ITEMS_COUNT is the extra padding added to each
         * side, and START_MARGIN_FOR_RIGHT_SCROLL is converted with toPx.
         */
        const val MIN_DISTANCE_SWIPE = 20
        const val MIN_DELTA_TO_SWIPE = 500
        const val ANIMATION_LENGTH = 150L
        const val INVISIBLE_ITEMS_COUNT = 3
        const val START_MARGIN_FOR_RIGHT_SCROLL = 52
    }
}
