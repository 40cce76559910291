// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview:calendarview, not served
// here): a horizontal RecyclerView of months, one page a month with its header, its weeks (days from
// the app:cv_dayViewResource layout, bound by dayBinder) and its footer. Only the members the app uses.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import me.solvotix.android.R
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0
    var monthFooterResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; invalidateViewHolders() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; invalidateViewHolders() }
    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; invalidateViewHolders() }

    private var months: List<CalendarMonth> = emptyList()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        // A missing cv_dayViewResource leaves this at 0, so every cell is a blank View. The
        // library's constructor checks for the attribute and throws an IllegalStateException.
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        monthFooterResource = a.getResourceId(R.styleable.CalendarView_cv_monthFooterResource, 0)
        a.recycle()
        // The calendar always scrolls horizontally because cv_orientation and the library's other
        // attributes are not read. The library follows cv_orientation and defaults to vertical.
        layoutManager = CalendarLayoutManager(context)
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { monthOf(it, firstDayOfWeek) }
            .toList()
        adapter = CalendarAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position != -1) (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /**
     * Rebinds the whole page of each month whose grid shows the date, in-dates and out-dates
     * included. The library reloads only that day cell, and by default only in the month that owns
     * the date.
     */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { position, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(position)
        }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /** Binders make the containers when a month's views are made, so a new binder needs new views. */
    private fun invalidateViewHolders() {
        if (adapter != null) adapter = CalendarAdapter()
    }

    private fun monthOf(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        var weekStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!weekStart.isAfter(yearMonth.atEndOfMonth())) {
            weeks.add((0L until 7L).map { offset ->
                val date = weekStart.plusDays(offset)
                val owner = YearMonth.from(date).let {
                    when {
                        it < yearMonth -> DayOwner.PREVIOUS_MONTH
                        it > yearMonth -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    }
                }
                CalendarDay(date, owner)
            })
            weekStart = weekStart.plusDays(7)
        }
        return CalendarMonth(yearMonth, weeks)
    }

    internal class CalendarLayoutManager(context: Context) :
        LinearLayoutManager(context, HORIZONTAL, false)

    /** One month: header, up to six week rows of seven day cells, footer. */
    internal class MonthViewHolder(
        root: LinearLayout,
        val header: ViewContainer?,
        val footer: ViewContainer?,
        val weekRows: List<View>,
        val days: List<ViewContainer?>
    ) : RecyclerView.ViewHolder(root)

    @Suppress("UNCHECKED_CAST")
    private inner class CalendarAdapter : RecyclerView.Adapter<MonthViewHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            fun part(resource: Int, binder: MonthHeaderFooterBinder<*>?): ViewContainer? {
                if (resource == 0) return null
                val view = inflater.inflate(resource, root, false)
                root.addView(view)
                return binder?.create(view)
            }
            val header = part(monthHeaderResource, monthHeaderBinder)
            val weekRows = mutableListOf<View>()
            val days = mutableListOf<ViewContainer?>()
            repeat(6) {
                val row = LinearLayout(parent.context)
                repeat(7) {
                    val day = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(parent.context)
                    row.addView(day, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    days.add(if (dayViewResource != 0) dayBinder?.create(day) else null)
                }
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                weekRows.add(row)
            }
            val footer = part(monthFooterResource, monthFooterBinder)
            return MonthViewHolder(root, header, footer, weekRows, days)
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            holder.footer?.let { (monthFooterBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            val binder = dayBinder as DayBinder<ViewContainer>?
            holder.weekRows.forEachIndexed { row, view ->
                val week = month.weekDays.getOrNull(row)
                view.visibility = if (week == null) View.GONE else View.VISIBLE
                week?.forEachIndexed { column, day ->
                    holder.days[row * 7 + column]?.let { binder?.bind(it, day) }
                }
            }
        }
    }
}
