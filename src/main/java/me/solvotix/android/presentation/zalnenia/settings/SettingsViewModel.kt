/*
 * Each method only puts one ZalneNiaRouter destination into navigationLD.
 */
package me.solvotix.android.presentation.zalnenia.settings

import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter

/**
 * Backs the settings list; each row only navigates, through the default observers.
 */
class SettingsViewModel : BaseViewModel() {

    /**
     * These methods set value, not postValue, so they must be called on the main thread, as
     * LiveData.setValue requires.
     */
    fun openChangeLanguage() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaFromSettingsToChangeLanguage
    }

    fun openWhySolvotix() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaFromSettingsToWhySolvotix
    }

    fun openSetPinCode() {
        navigationLD.value = ZalneNiaRouter.SettingToSetPinCode
    }

    fun openShareLogs() {
        navigationLD.value = ZalneNiaRouter.SettingToShareLogs
    }

    fun openSelletixRewars() {
        navigationLD.value = ZalneNiaRouter.SettingToSelletixRewards
    }
}
