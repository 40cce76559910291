/*
 * Lays out answer chips right to left in wrapping rows, aligned to the bottom of each line.
 * setItems rebuilds the chips from any list. It labels each chip with toString, colors it with
 * pressed-state lists, and passes its item to answerListener when clicked.
 */
package me.solvotix.android.base.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import me.solvotix.android.R

class ChipGroupView : FlexboxLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun initView() {
        flexDirection = FlexDirection.ROW_REVERSE
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_END
    }

    /**
     * ColorStateList uses the first state set that matches, so the pressed state comes first and
     * the empty set catches every other state. A pressed chip gets pressedColor, and any other
     * state gets defaultColor.
     */
    fun createColorStateList(defaultColor: Int, pressedColor: Int): ColorStateList {
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_pressed)
        states[1] = IntArray(0)
        val colors = intArrayOf(pressedColor, defaultColor)

        return ColorStateList(states, colors)
    }

    @SuppressLint("ResourceType")
    fun setItems(listChip: List<Any>) {
        // Each call replaces the previous chips, and an empty list leaves the group empty.
        removeAllViews()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val parent = this
        for (i in listChip) {
            val chip = inflater.inflate(R.layout.answer_item, parent, false).findViewById<Chip>(R.id.chip)
            chip.text = i.toString()

            // Text and background swap white and the toolbar color, so a pressed chip shows
            // inverted colors.
            val colorText = createColorStateList(
                ContextCompat.getColor(context, R.color.regions_map_bg_toolbar),
                ContextCompat.getColor(context, R.color.white)
            )
            chip.setTextColor(colorText)

            val colorBackground = createColorStateList(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.regions_map_bg_toolbar)
            )
            chip.chipBackgroundColor = colorBackground
            chip.setChipStrokeColorResource(R.color.regions_map_bg_toolbar)
            // The listener is read at click time, so one set after setItems still applies. With no
            // listener set, clicks do nothing.
            chip.setOnClickListener {
                answerListener?.itemAnswerClick(i)
            }
            addView(chip)
        }
    }

    internal var answerListener: OnClickAnswerListener? = null

    fun setOnClickAnswerListener(listener: OnClickAnswerListener) {
        answerListener = listener
    }

}
