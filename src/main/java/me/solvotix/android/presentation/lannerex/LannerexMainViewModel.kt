/*
 * Builds the date-range tabs for the Lannerex screen and publishes them through LiveData. The init
 * block posts the full tab list once. setCustomDateRange later stores a new range and emits only a
 * rebuilt custom tab on customDateTabLD, which an observer can swap into the last slot. Both paths
 * build the custom tab through buildCustomDateTab, which reads the shared customDateRange field,
 * so the field must be set before that call. openLannerexMap routes through the base class's
 * navigationLD.
 */
package me.solvotix.android.presentation.lannerex

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.lannerex.list.ListFragment.GroupMode

class LannerexMainViewModel(private val resources: Resources,
                            private val dateHelper: DateHelper,
                            private var customDateRange: DateRange? = null):
    BaseViewModel() {

    private val mutableTabsDataList = MutableLiveData<List<LannerexTabData>>()
    private val mutableCustomDateTab = MutableLiveData<LannerexTabData>()
    val tabsDataListLD: LiveData<List<LannerexTabData>> = mutableTabsDataList
    val customDateTabLD: LiveData<LannerexTabData> = mutableCustomDateTab

    /**
     * Tab order is fixed: today, yesterday, last seven days, current month, previous month, then
     * the custom tab last. LannerexPagerAdapter.updateCustomDateTab relies on that last position.
     */
    init {
        val tabItemsList = arrayListOf<LannerexTabData>()
        // One timestamp is reused so the today and last-seven-days tabs end at the same instant.
        val nowMs = System.currentTimeMillis()

        resources.getString(R.string.today).let { today ->
            tabItemsList.add(LannerexTabData(today, dateHelper.getStartOffsetInMillis(), nowMs, GroupMode.TODAY))
        }

        resources.getString(R.string.yesterday).let { yesterday ->
            tabItemsList.add(LannerexTabData(
                yesterday,
                dateHelper.getStartOffsetInMillis(-1), dateHelper.getEndOffsetInMillis(-1), GroupMode.YESTERDAY)
                )
        }

        resources.getString(R.string.last_seven_days).let { last7Days ->
            tabItemsList.add(LannerexTabData(
                last7Days,
                dateHelper.getStartOffsetInMillis(-7), nowMs, GroupMode.WEEKLY)
                )
        }

        tabItemsList.add(buildMonthTab(0, GroupMode.CURRENT_MONTH))
        tabItemsList.add(buildMonthTab(-1, GroupMode.PREVIOUS_MONTH))

        resources.getString(R.string.select_date).let { selectDate ->
            tabItemsList.add(buildCustomDateTab(selectDate))
        }

        // postValue may be called from any thread but delivers later on the main thread, so
        // observers receive the list after construction returns, not during it.
        mutableTabsDataList.postValue(tabItemsList)
    }

    /**
     * Takes the placeholder title and returns it unchanged when no custom range is stored.
     */
    fun buildCustomDateTab(dateColumnText: String): LannerexTabData {
        var dateRangeStr = dateColumnText
        customDateRange?.let {
            // A stored range must have both startDate and endDate set, or the !! here throws; with
            // both set, the placeholder title is replaced by the formatted range.
            dateRangeStr = dateHelper.getRangeTitle(it.startDate!!, it.endDate!!)
        }
        // Without a stored range the custom tab still spans seven days back to now, matching the
        // last-seven-days tab but keeping the placeholder title.
        val dateRange = customDateRange ?: DateRange(dateHelper.getStartOffsetInMillis(-7),
            System.currentTimeMillis())
        return LannerexTabData(dateRangeStr, dateRange.startDate, dateRange.endDate, GroupMode.CUSTOM)
    }

    fun buildMonthTab(monthOffset: Int, groupMode: GroupMode): LannerexTabData {
        val tabTitle = dateHelper.getMonthTitle(monthOffset)
        val startPeriod = dateHelper.getMonthStart(monthOffset)
        val endPeriod = dateHelper.getMonthEnd(monthOffset)
        return LannerexTabData(tabTitle, startPeriod, endPeriod, groupMode)
    }

    fun openLannerexMap() {
        navigationLD.value = LannerexRouter.LannerexToMap
    }

    /**
     * A null range clears the field but emits nothing, so an already shown custom tab keeps its
     * old range until something rebuilds it.
     */
    fun setCustomDateRange(range: DateRange?) {
        customDateRange = range
        // update Custom Tab from customDateRange
        if (range != null) {
            resources.getString(R.string.select_date).let { selectDate ->
                mutableCustomDateTab.value = buildCustomDateTab(selectDate)
            }
        }
    }
}
