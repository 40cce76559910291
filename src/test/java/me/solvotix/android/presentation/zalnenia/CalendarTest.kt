/*
 * Opens the calendar the way the people-nearby route does, with CALENDAR_RANGE_MODE in the bundle,
 * and drives it by tapping day cells found in a month page's views. tapDay maps a month to its
 * adapter position and clicks the visible cell showing the day number. Two taps in the previous
 * month make a range, and the menu's submit returns to who's around with that range in the shared
 * view model.
 */
package me.solvotix.android.presentation.zalnenia

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.base.ui.SolvotixFragment
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.presentation.lannerex.LannerexRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * The calendar in range mode, opened by the route the people-nearby list posts (LannerexToCalendar with
 * CALENDAR_RANGE_MODE): two taps pick a range, submit hands it to the shared view model and goes back.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class CalendarTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    private fun CalendarFragment.tapDay(month: YearMonth, day: Int) {
        // The current month sits at position 10, and each month away adds or takes one. For
        // example, one month back in the same year gives 10 + 0 + (m - 1) - m = 9, and December of
        // last year seen from January gives 10 - 12 + 12 - 1 = 9.
        val position = 10 + (month.year - YearMonth.now().year) * 12 + month.monthValue - YearMonth.now().monthValue
        val page = binding!!.calendarView.findViewHolderForAdapterPosition(position)!!.itemView
        fun cells(v: View): List<TextView> = when {
            v.id == R.id.textViewCalendarDay -> listOf(v as TextView)
            v is ViewGroup -> (0 until v.childCount).flatMap { cells(v.getChildAt(it)) }
            else -> emptyList()
        }
        (cells(page).single { it.visibility == View.VISIBLE && it.text == day.toString() }.parent as View).performClick()
        ZalHome.idle()
    }

    @Test
    fun pickedRangeIsHandedBack() {
        ZalHome.home()
        val from = ZalHome.shown as SolvotixFragment
        val route = LannerexRouter.LannerexToCalendar.apply { bundle = androidx.core.os.bundleOf("CALENDAR_RANGE_MODE" to true) }
        from.navigate(route.navDirections, route.bundle!!)
        ZalHome.idle()
        assertEquals(R.id.calendarFragment, ZalHome.nav.currentDestination?.id)
        val calendar = ZalHome.shown as CalendarFragment
        assertEquals(calendar.getString(R.string.select_day_or_range), calendar.binding!!.textViewToolbarTitle.text.toString())

        // Days 3 and 10 exist in every month. Scrolling first creates the page that
        // findViewHolderForAdapterPosition has to return.
        val month = YearMonth.now().minusMonths(1)
        calendar.binding!!.calendarView.scrollToMonth(month)
        ZalHome.idle()
        calendar.tapDay(month, 3)
        calendar.tapDay(month, 10)
        val pattern = DateTimeFormatter.ofPattern("dd MMM")
        assertEquals("${month.atDay(3).format(pattern)} - ${month.atDay(10).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))}",
            calendar.binding!!.textViewSelectedDate.text.toString())
        Screens.shot(ZalHome.home, "people-calendar")

        // Taken before submit, while the calendar is still the shown fragment.
        val shared = calendar.sharedVM
        shadowOf(ZalHome.home).clickMenuItem(R.id.action_submit)
        ZalHome.idle()
        assertEquals(R.id.whosAroundFragment, ZalHome.nav.currentDestination?.id)
        val zone = ZoneId.systemDefault()
        // The end is the start of day 11 minus 1 ms, which is the last millisecond of day 10; both
        // bounds use the system zone.
        assertEquals(DateRange(month.atDay(3).atStartOfDay(zone).toInstant().toEpochMilli(),
            month.atDay(11).atStartOfDay(zone).toInstant().toEpochMilli() - 1), shared.selectedRangeLD.value)
    }
}
