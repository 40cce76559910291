/*
 * Extensions for EditText and TextView that manage input filters, wrap TextWatcher so that callers
 * pass one lambda for the after-change event, route chosen IME actions to listeners, and handle a
 * tinted, clickable end drawable. The touch, focus and editor-action helpers assign listeners, so
 * each replaces any earlier listener of that kind. The text watchers are added, so several can
 * stack.
 */
package me.solvotix.android.base.ui.ext

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.solvotix.android.R

fun <T : EditText> T.addInputFilters(vararg filters: InputFilter) {
        // Existing filters of the same classes are removed first, so repeated calls don't stack
        // duplicate filters of one type.
        removeFilters(filters.map { it.javaClass }.toTypedArray())
        this.filters = this.filters.plus(filters)
    }

inline fun <T : EditText> T.addTextWatcher(crossinline textWatcher: (CharSequence?) -> Unit) {
        // Only afterTextChanged reaches the lambda; the other two callbacks do nothing.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textWatcher(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    fun <T : EditText> T.removeFilters(toRemove: Array<Class<InputFilter>>) {
        val filters = filters
        if (filters.isEmpty()) return
        // Matching is by exact runtime class, so subclasses of a listed filter class are kept.
        this.filters = this.filters.filter { !toRemove.contains(it::class.java) }.toTypedArray()
    }

    // SET LISTENERS

    fun <T : EditText> T.setImeActionListener(actionId: Int, listener: () -> Boolean) {
        // Only the requested IME action is handed to the listener
        setOnEditorActionListener { _, imeAction, _ ->
            if (imeAction == actionId) listener() else false
        }
    }

    /**
     * The listener's return value decides whether the Done action counts as consumed; false lets
     * default handling run.
     */
    fun <T : EditText> T.setOnDoneListener(listener: () -> Boolean) {
        setImeActionListener(EditorInfo.IME_ACTION_DONE, listener)
    }

    fun <T : EditText> T.setOnSendListener(listener: () -> Boolean) {
        setImeActionListener(EditorInfo.IME_ACTION_SEND, listener)
    }

    // OTHER

    fun EditText.setEndDrawableClickListener(onClick: () -> Unit) = setOnTouchListener(
        object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {

                    // A tap counts when its screen X lies within the end drawable's width plus 8
                    // dp of the grandparent view's right edge. Index 2 of compoundDrawables is the
                    // right drawable, which must be set.
                    if (event.rawX >= (parent.parent as View).right - compoundDrawables[2].bounds.width() - toPx(8)) {
                        onClick()
                        return true
                    }
                }
                // Other events return false, so normal touch handling continues.
                return false
            }
        }
    )

    fun EditText.setEndDrawableWithTint(
        drawableRes: Int,
        focusedColorRes: Int,
        onFocusChanged: (Boolean) -> Unit = {}
    ) {
        var endDrawable = ContextCompat.getDrawable(context, drawableRes)

        // The initial tint follows the current focus: the focused color when focused, white
        // otherwise.
        if (hasFocus() && endDrawable != null) {
            endDrawable.setTint(ContextCompat.getColor(context, focusedColorRes))
        } else if (!hasFocus() && endDrawable != null) {
            endDrawable.setTint(ContextCompat.getColor(context, R.color.white))
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)
        // Re-tints the end drawable whenever the focus changes
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val drawable = ContextCompat.getDrawable(context, drawableRes)
            // A fresh drawable is loaded on each focus change instead of reusing the one tinted
            // above.
            drawable?.setTint(
                ContextCompat.getColor(context, if (hasFocus) focusedColorRes else R.color.white)
            )
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            // The callback runs only after the new drawable is in place.
            onFocusChanged(hasFocus)
        }
    }

    inline fun TextView.afterTextChanged(crossinline body: (Editable?) -> Unit) =
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                body(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    inline fun TextView.afterTextChange(crossinline afterTextChanged: (String) -> Unit) =
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Unlike afterTextChanged, this passes a String, and a null Editable becomes the
                // text "null".
                afterTextChanged.invoke(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    fun <T : EditText> T.string() = text.toString()
