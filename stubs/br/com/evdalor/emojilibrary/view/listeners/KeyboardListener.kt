// Stand-in for the emoji keyboard library br.com.evdalor.emojilibrary (not served by any registry):
// told when the soft keyboard of an EmojiEditText shows or hides.
package br.com.evdalor.emojilibrary.view.listeners

interface KeyboardListener {
    fun keyboardVisible()
    fun keyboardHidden()
}
