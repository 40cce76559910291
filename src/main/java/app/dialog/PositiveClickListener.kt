/*
 * Runs the given callback on every dialog click, ignoring which dialog or button fired it.
 */
package app.dialog

import android.content.DialogInterface

typealias ClickPositiveLambda = () -> Unit

class PositiveClickListener(
    private val clickPositive: ClickPositiveLambda
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        clickPositive.invoke()
    }
}
