/*
 * Shares screen state between the fragments that use this ViewModel: the user's profile and
 * colour, a chosen date or date range, the photo-deletion and onboarding flags, and the Lannerex
 * list state. Each mutable LiveData stays private and is exposed only as read-only LiveData. The
 * Lannerex state is a single immutable data class, and each setter replaces it with a copy that
 * changes one field, so observers always receive a complete new state. All writes go through
 * LiveData.value, which must be called on the main thread.
 */
package me.solvotix.android.presentation

import android.graphics.Color
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewState
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewState
import me.solvotix.android.presentation.lannerex.list.SectionData
import org.threeten.bp.LocalDate
import timber.log.Timber

class SolvotixSharedViewModel(
    private val dateHelper: DateHelper
) : ViewModel() {

    private val currentColor: MutableLiveData<Int> = MutableLiveData(Color.WHITE)
    var currentColorLD: LiveData<Int> = currentColor

    private val myProfile = MutableLiveData<ProxProfile>()
    val myProfileLD: LiveData<ProxProfile> = myProfile

    private val selectedDate = MutableLiveData<LocalDate?>()
    val selectedDateLD: LiveData<LocalDate?> = selectedDate

    private val selectedRange = MutableLiveData<DateRange?>()
    val selectedRangeLD: LiveData<DateRange?> = selectedRange

    private val deletePhoto = MutableLiveData(false)
    val isDeletedPhotoLD: LiveData<Boolean> = deletePhoto

    private val lannerexViewState = MutableLiveData<LannerexViewState>()
    val lannerexViewStateLD: LiveData<LannerexViewState> = lannerexViewState

    private val isFromOnboarding = MutableLiveData(false)
    val isFromOnboardingLD: LiveData<Boolean> = isFromOnboarding

    //объект для хранения вьюстейта табов между пересозданием фрагментов
    var cachedSelletixViewState: JaltaTraTabViewState? = null
    var cachedBtcViewState: BitcoinTabViewState? = null

    /**
     * Seeds the Lannerex state before any setter runs. Every setter builds its new value with
     * ?.copy on the current state, so without this seed they would write null.
     */
    init {
        Timber.d("init() NO_DATA_ISSUE")
        (lannerexViewStateLD as MutableLiveData).value = LannerexViewState()
    }

    override fun onCleared() {
        Timber.d("onCleared() NO_DATA_ISSUE")
        super.onCleared()
    }

    /**
     * Clears only the standalone range. The selectedDateRange held inside the Lannerex state keeps
     * its value.
     */
    fun resetSelectedRange() {
        selectedRange.value = null
    }

    /**
     * A null startDate changes nothing. With a start day and a null endDate, the range runs from
     * the start of that day to the end of the same day, in millis from dateHelper. The range is
     * published both on its own and inside the Lannerex state.
     */
    fun selectDateRange(startDate: LocalDate?, endDate: LocalDate?) {
        if (startDate != null) {
            val selectedRange = DateRange(
                    startDate = dateHelper.getDayStartMillis(startDate),
                    endDate = dateHelper.getDayEndMillis(endDate ?: startDate)
            )
            this.selectedRange.value = selectedRange
            this.lannerexViewState.value =
                    lannerexViewStateLD.value?.copy(selectedDateRange = selectedRange)
        }
    }

    fun setCurrentColor(color: Int) {
        currentColor.value = color
    }

    fun setDeletePhoto(delete: Boolean) {
        deletePhoto.value = delete
    }

    fun setIsFromOnboarding(isFromOnboarding: Boolean) {
        this.isFromOnboarding.value = isFromOnboarding
    }

    fun setIsSearchOpened(isOpened: Boolean) {
        this.lannerexViewState.value =
            lannerexViewStateLD.value?.copy(isSearchOpened = isOpened)
    }

    /**
     * Also pushes the profile's userColorHex into currentColor, so colour observers update
     * together with the profile.
     */
    fun setMyProfile(proxProfile: ProxProfile) {
        Timber.d("setMyProfile() $proxProfile NO_DATA_ISSUE")
        myProfile.value = proxProfile
        setCurrentColor(proxProfile.userColorHex)
    }

    fun setSearchQuery(query: String) {
        this.lannerexViewState.value =
                lannerexViewStateLD.value?.copy(searchQuery = query)
    }

    fun setSelectedDate(date: LocalDate?) {
        selectedDate.value = date
    }

    fun setSelectedItem(index: Int) {
        this.lannerexViewState.value =
                lannerexViewStateLD.value?.copy(currentTabIndex = index)
    }

    /**
     * Stores only the location, as selectedAddress; a null location clears the selection.
     */
    fun setSelectedLocation(location: LocationCountInfo?, count: Int) {
        this.lannerexViewState.value =
                lannerexViewStateLD.value?.copy(selectedAddress = location)
    }

    fun setSelectedSection(section: SectionData) {
        this.lannerexViewState.value =
                lannerexViewStateLD.value?.copy(selectedSection = section)
    }

    @Keep
    data class LannerexViewState(
            val currentTabIndex: Int = 0,
            val isSearchOpened: Boolean = false,
            val searchQuery: String = "",
            val selectedDateRange: DateRange? = null,
            val selectedAddress: LocationCountInfo? = null,
            val selectedSection: SectionData? = null
    )
}
