package me.solvotix.android.presentation.zalnenia

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet home's own menu (its top-right icon) and the PIN sheet the screens open. */
object WalletMenu {

    /** Opens the wallet, taps its menu icon and the item labelled [label]; returns the screen shown then. */
    fun pick(label: Int): Fragment {
        val wallet = ZalHome.wallet()
        wallet.binding!!.imageViewMenu.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 600, 2000)
        val text = wallet.getString(label)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.mpm_popup_menu_item_label).text == text }.performClick()
        ZalHome.idle()
        return ZalHome.shown
    }

    /** A tap's release on [view], as the screens that act on ACTION_UP read it. */
    fun release(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        ZalHome.idle()
    }

    /** The PIN sheet [host] shows. */
    fun sheet(host: Fragment): BottomSheetPinCodeDialogFragment =
        host.childFragmentManager.fragments.filterIsInstance<BottomSheetPinCodeDialogFragment>().single()

    /** Taps [pin]'s digits on the sheet's keypad (button11 is 0); returns the sheet's title. */
    fun type(sheet: BottomSheetPinCodeDialogFragment, pin: String): String {
        val view = sheet.requireView()
        pin.forEach { digit ->
            view.findViewById<View>(if (digit == '0') R.id.button11 else KEYS[digit - '1']).performClick()
        }
        ZalHome.idle()
        return view.findViewById<TextView>(R.id.textViewTitle).text.toString()
    }

    private val KEYS = intArrayOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
        R.id.button6, R.id.button7, R.id.button8, R.id.button9)
}
