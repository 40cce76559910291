/*
 * Picker events: take a photo at a given URI, or select one.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

sealed class PickerEvent {

    class TakePhoto(val uri: String) : PickerEvent()

    object SelectPhoto : PickerEvent()
}
