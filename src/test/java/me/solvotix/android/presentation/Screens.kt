package me.solvotix.android.presentation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.ScrollView
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Saves what [activity] shows, as Robolectric's native graphics draw it, to target/screens/[name].png. */
object Screens {
    fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * What a user of [root]'s window can't see or touch: each shown control (a clickable view, a text with words,
     * a field, an image) that is 0 px, lies (partly) off the window outside any scrolling list, or is a clickable view that
     * a touch at its centre would not reach; and each button with neither word nor image.
     */
    fun faults(root: View): List<String> {
        val faults = mutableListOf<String>()
        val shown = mutableListOf<Pair<View, Rect>>() // views with words or a picture, to find those on each other
        val window = Rect(0, 0, root.width, root.height)
        fun name(v: View) = (if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null)
            ?: v.javaClass.simpleName
        fun visit(v: View) {
            if (v.visibility != View.VISIBLE) return
            val content = (v is TextView && v.text.isNotEmpty()) || (v is ImageView && v.drawable != null)
            val control = content || v.isClickable || (v is TextView && v.hint != null) || v is TextInputLayout
            if (control && v.id != View.NO_ID) {
                val bounds = bounds(v)
                if (content && v.width > 0 && v.height > 0) shown += v to bounds
                val scrolled = scrolls(v)
                when {
                    v.width == 0 || v.height == 0 -> faults += "${name(v)}: ${v.width}x${v.height} px"
                    !scrolled && !window.contains(bounds) -> faults += "${name(v)}: at $bounds, off the window $window"
                    v.isClickable && (!scrolled || Rect.intersects(window, bounds)) -> {
                        val visible = Rect(bounds).apply { intersect(window) }
                        val hit = hit(root, visible.centerX(), visible.centerY())
                        if (hit != null && !related(hit, v)) faults += "${name(v)}: a touch at its centre reaches ${name(hit)}"
                    }
                }
                if (v is Button && v !is android.widget.CompoundButton && v.text.isNullOrBlank() && v.compoundDrawables.all { it == null } &&
                    (v as? com.google.android.material.button.MaterialButton)?.icon == null) faults += "${name(v)}: a button with no word"
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(root)
        for (i in shown.indices) for (j in i + 1 until shown.size) {
            val (a, ra) = shown[i]
            val (b, rb) = shown[j]
            val overlap = Rect(ra)
            if (!related(a, b) && overlap.intersect(rb) && overlap.width() > 2 && overlap.height() > 2)
                faults += "${name(a)} $ra and ${name(b)} $rb lie on each other"
        }
        return faults
    }

    /** Where [v] lies in its window. */
    private fun bounds(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    private fun scrolls(v: View): Boolean {
        var p: Any? = v.parent
        while (p is View) {
            if (p is ScrollView || p is NestedScrollView || p is RecyclerView || p is ViewPager2 ||
                p is android.widget.HorizontalScrollView || p is android.widget.AbsListView) return true
            p = (p as View).parent
        }
        return false
    }

    private fun related(a: View, b: View): Boolean {
        fun ancestor(x: View, of: View): Boolean { var p: Any? = of; while (p is View) { if (p === x) return true; p = (p as View).parent }; return false }
        return ancestor(a, b) || ancestor(b, a)
    }

    /** The view a touch at ([x], [y]) in the window goes to: the topmost shown clickable view under it. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        if (!bounds(v).contains(x, y)) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return if (v.isClickable || v.isLongClickable) v else null
    }

    /**
     * A finger's touch at the centre of [view]'s shown part, through [activity]'s window as a user's goes; fails if the
     * view is not on the screen or another view would take the touch.
     */
    fun tap(activity: Activity, view: View) {
        val root = activity.window.decorView
        val visible = bounds(view)
        check(visible.intersect(0, 0, root.width, root.height)) { "${view.javaClass.simpleName} at ${bounds(view)} is not on the screen" }
        val hit = hit(root, visible.centerX(), visible.centerY())
        check(hit != null && related(hit, view)) { "a touch on ${view.javaClass.simpleName} reaches ${hit?.javaClass?.simpleName}" }
        val time = SystemClock.uptimeMillis()
        val x = visible.exactCenterX()
        val y = visible.exactCenterY()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
