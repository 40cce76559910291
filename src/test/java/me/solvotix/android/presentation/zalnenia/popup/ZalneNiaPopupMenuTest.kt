/*
 * Shows the wallet home menu over a plain FrameLayout in a bare Activity and reads its rows from
 * the latest PopupWindow that the shadow application recorded. Each listener callback adds a word
 * to clicks, so the final assert shows exactly which callbacks ran.
 */
package me.solvotix.android.presentation.zalnenia.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import me.solvotix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet home menu shows its four items in order and passes a tap to the listener, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ZalneNiaPopupMenuTest {
    @Test
    fun tappedItemReachesListenerAndClosesMenu() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = FrameLayout(activity).also { activity.setContentView(it) }
        val clicks = mutableListOf<String>()
        ZalneNiaPopupMenuManager(activity).showMenuPopup(anchor, object : ZalneNiaPopupMenuManager.OnZalneNiaMenuItemClickListener {
            override fun onPreviewClicked() { clicks += "preview" }
            override fun onEditClicked() { clicks += "edit" }
            override fun onBackupClicked() { clicks += "backup" }
            override fun onSettingClicked() { clicks += "settings" }
        })
        val popup = shadowOf(activity.application).latestPopupWindow
        val list = popup.contentView as ViewGroup
        // The rows are created only by a layout pass, so the list is measured at 600 px wide and
        // laid out at 600x2000 px before the children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 600, 2000)

        // Reads each row's label view in order and compares the labels with the four menu strings,
        // Preview first and Settings last.
        val labels = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mpm_popup_menu_item_label)!!.text }
        assertEquals(listOf(R.string.my_darxx_preview, R.string.my_darxx_edit, R.string.my_darxx_make_a_backup, R.string.my_darxx_settings).map(activity::getString), labels)
        // Row 3 is the fourth row, Settings. Only "settings" may be recorded, and the popup must
        // close.
        list.getChildAt(3).performClick()
        assertEquals(listOf("settings"), clicks)
        assertFalse(popup.isShowing)
    }
}
