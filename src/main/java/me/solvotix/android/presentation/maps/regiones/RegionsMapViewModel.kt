/*
 * Holds no state or actions beyond what BaseViewModel provides.
 */
package me.solvotix.android.presentation.maps.regiones

import me.solvotix.android.base.ui.BaseViewModel

class RegionsMapViewModel : BaseViewModel() {

}
