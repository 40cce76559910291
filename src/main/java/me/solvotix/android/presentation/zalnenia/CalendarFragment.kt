/*
 * Shows a scrolling month calendar in which the user picks either a single date or a date range,
 * then hands the choice to the activity-scoped shared view model. `onViewCreated` reads the mode,
 * colour and title from the arguments and passes them to the view model. It then configures the
 * toolbar and calendar through binding helpers and installs day and month binders. Each time a day
 * cell is bound, the day binder redraws it from the public fields `selectedDate`, `rangeStart` and
 * `rangeEnd`. The submit menu item checks those same fields before sending the selection and going
 * back.
 */
package me.solvotix.android.presentation.zalnenia

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.zalnenia.binding.CalendarSetup
import app.zalnenia.binding.CalendarToolbarSetup
import app.zalnenia.binding.SelectedDateUpdate as DateSelection
import app.zalnenia.binding.LegendTextBinder as LegendSetup
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.yariksoffice.lingver.Lingver
import java.text.SimpleDateFormat
import java.util.Calendar
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentCalendarBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel
import observers.TaggedObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields

/**
 * 1. Set title for fragment
 * 2. Pass type for calendar
 *    a. range-calendar
 *    b. simple-calendar with custom color
 */
class CalendarFragment : BaseFragment<FragmentCalendarBinding>() {
    /**
     * Argument keys that `onViewCreated` reads to configure the screen.
     */
    companion object {
        /**
         * Holds a colour resource id; when it is absent, `R.color.black` is used.
         */
        const val CALENDAR_MAIN_COLOR = "CALENDAR_MAIN_COLOR"
        const val CALENDAR_RANGE_MODE = "CALENDAR_RANGE_MODE"
        const val CALENDAR_CUSTOM_TITLE = "CALENDAR_CUSTOM_TITLE"
    }
    /**
     * The base fragment uses this to inflate the view binding.
     */
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCalendarBinding
        get() = FragmentCalendarBinding::inflate

    /**
     * Koin resolves the view model lazily, on the first read of `vm`.
     */
    private val viewModelDelegate = viewModel<CalendarViewModel>()
    val vm get() = viewModelDelegate.value

    /**
     * `sharedViewModel` scopes this to the activity, so the chosen dates outlive this fragment
     * after it pops.
     */
    private val sharedViewModelDelegate = sharedViewModel<SolvotixSharedViewModel>()
    internal val sharedVM get() = sharedViewModelDelegate.value

    // single selection calendar fields
    var selectedDate: LocalDate? = null

    // range calendar fields
    var rangeStart: LocalDate? = null
    /**
     * A non-null start with a null end is still a valid selection: submit sends it as is.
     */
    var rangeEnd: LocalDate? = null

    /**
     * Inflates the menu whose items are handled in `onOptionsItemSelected`.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_solvotix_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every item, so no item, matched or not, falls through to the superclass
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
            R.id.action_submit -> {
                when {
                    // Mode comes from the current view state; if no state has been posted yet,
                    // this is false and the single-date branch runs.
                    vm.getViewStateLD().value?.rangeMode == true -> {
                        when {
                            // Range mode needs only a start date; `rangeEnd` may be null and is
                            // passed through unchanged.
                            rangeStart == null -> {
                                Toast.makeText(context, getString(R.string.select_day_or_range), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                sharedVM.selectDateRange(rangeStart, rangeEnd)
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                    else -> {
                        when (selectedDate) {
                            null -> {
                                Toast.makeText(context, getString(R.string.select_day), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                // `!!` is needed because a mutable property cannot be smart-cast,
                                // even though the branch above has already handled null.
                                sharedVM.setSelectedDate(selectedDate!!)
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, none of the toolbar, calendar or binder setup below runs; only the
        // view state observer is attached.
        arguments?.let {
            val mainColor = it.getInt(CALENDAR_MAIN_COLOR, R.color.black)
            val rangeMode = it.getBoolean(CALENDAR_RANGE_MODE, false)
            // An absent title becomes an empty string rather than null.
            val customTitle = it.getString(CALENDAR_CUSTOM_TITLE, "")
            // The view model is initialised first so that later reads of the view state see this
            // mode and colour.
            vm.initData(rangeMode, mainColor)

            withBinding(CalendarToolbarSetup(this, customTitle, rangeMode, mainColor))

            /**
             * Calendar Setup
             */
            val currentMonth = YearMonth.now()
            // Together with the next line, this gives ten months on each side of the current
            // month, 21 months in all.
            val startMonth = currentMonth.minusMonths(10)
            val endMonth = currentMonth.plusMonths(10)
            // The week start follows the locale chosen through Lingver, not the device default.
            val firstDayOfWeek = WeekFields.of(Lingver.getInstance().getLocale()).firstDayOfWeek

            withBinding(
                CalendarSetup(
                    rangeMode, this,
                    startMonth, endMonth, firstDayOfWeek, currentMonth
                )
            )
            /**
             * View bindings
             */
            binding?.calendarView?.dayBinder = object : DayBinder<DayViewContainer> {
                // Called only when a new container is needed.
                override fun create(view: View) = DayViewContainer(rangeMode, this@CalendarFragment, view)

                // Called every time we need to reuse a container.
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    // Kept on the container, which `DayViewContainer` hands to its click listener.
                    container.day = day
                    val textView = container.textView
                    val backgroundView = container.backgroundView
                    textView.text = day.date.dayOfMonth.toString()
                    // Days that belong to the neighbouring months are hidden (see the else branch
                    // at the end).
                    if (day.owner == DayOwner.THIS_MONTH) {
                        textView.visible()
                        when (rangeMode) {
                            true -> {
                                // If only rangeFrom is selected
                                when {
                                    // Cells are reused, so every branch sets both the text colour
                                    // and both backgrounds; otherwise a cell would keep the
                                    // previous day's styling. A lone start and either endpoint
                                    // share the single-selection look.
                                    rangeStart == day.date && rangeEnd == null -> {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                                        textView.setBackgroundResource(0)
                                        backgroundView?.visible()
                                        backgroundView?.setBackgroundResource(R.drawable.calendar_range_single_selection)
                                    }

                                    // If selected day equals rangeFrom
                                    day.date == rangeStart -> {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                                        textView.setBackgroundResource(0)
                                        backgroundView?.visible()
                                        backgroundView?.setBackgroundResource(R.drawable.calendar_range_single_selection)
                                    }

                                    // The comparisons are strict, so endpoints are excluded; with
                                    // a start on the 3rd and an end on the 6th, only the 4th and
                                    // 5th get the middle style.
                                    rangeStart != null && rangeEnd != null && day.date > rangeStart && day.date < rangeEnd -> {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                        textView.setBackgroundResource(R.drawable.calendar_range_blue_middle)
                                        backgroundView?.gone()
                                    }

                                    day.date == rangeEnd -> {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                                        textView.setBackgroundResource(0)
                                        backgroundView?.visible()
                                        backgroundView?.setBackgroundResource(R.drawable.calendar_range_single_selection)
                                    }

                                    else -> {
                                        // Clears styling for days outside the range or when
                                        // nothing is selected.
                                        textView.setBackgroundResource(0)
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                        backgroundView?.gone()
                                        backgroundView?.setBackgroundResource(0)
                                    }
                                }
                            }
                            false -> {
                                if (day.date == selectedDate) {
                                    // When the stored colour id is -1, `bind` returns here and the
                                    // selected day receives none of the styling below.
                                    if (vm.getViewStateLD().value?.mainColorId == -1) return
                                    else textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                                    // Set the background color of the selected date
                                    textView.setBackgroundResource(R.drawable.shape_calendar_selected_day)
                                    val background = textView.background as GradientDrawable
                                    // `mutate` gives this view its own drawable state, so
                                    // `setColor` does not recolour other cells inflated from the
                                    // same resource. If the view state is null, gold is used.
                                    background.mutate()
                                    background.setColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            vm.getViewStateLD().value?.mainColorId ?: R.color.gold
                                        )
                                    )

                                } else {
                                    // Reset the text color for non-selected dates
                                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                    // Removes any selection circle left from an earlier bind of
                                    // this reused cell.
                                    textView.background = null
                                }
                            }
                        }
                    } else {
                        // Neighbouring-month days are hidden, leaving the grid blank in those
                        // positions.
                        textView.gone()
                        backgroundView.gone()
                    }
                }
            }

            binding?.calendarView?.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)

                override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                    val calendar = Calendar.getInstance()
                    // Start from the first day so the month does not roll over on short months
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    // `CalendarMonth.month` counts from 1, while `Calendar.MONTH` counts from 0;
                    // month 3 becomes index 2.
                    calendar.set(Calendar.MONTH, month.month - 1)
                    // "LLLL" formats the full stand-alone month name in the default locale; the
                    // year shown below comes from `month.year`, not from `calendar`.
                    val monthTitle = SimpleDateFormat("LLLL")

                    val monthTitleFormatted = monthTitle.format(calendar.time)
                    val textView = container.textView
                    // Stand-alone month names are lowercase in some locales, so the first letter
                    // is capitalised.
                    textView.text = "${monthTitleFormatted.capitalize()} ${month.year}"


                }
            }
            // Footer cells are created but never filled, because `bind` does nothing.
            binding?.calendarView?.monthFooterBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View): MonthViewContainer {
                    return MonthViewContainer(view)
                }

                override fun bind(container: MonthViewContainer, month: CalendarMonth) {

                }
            }

        }
        // Attached after setup and regardless of whether arguments were present.
        vm.getViewStateLD().observe(viewLifecycleOwner, TaggedObserver(this))

    }

    /**
     * Selection updates go through the `DateSelection` binding helper, which receives this
     * fragment.
     */
    fun selectDate(date: LocalDate) {
        withBinding(DateSelection(this, date))
    }

    /**
     * Passes the legend labels to the `LegendSetup` binding helper.
     */
    fun setupLegend(list: List<String>) {
        withBinding(LegendSetup(list))
    }
}
