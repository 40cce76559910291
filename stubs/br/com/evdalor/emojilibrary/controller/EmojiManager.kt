// Stand-in for the emoji keyboard library br.com.evdalor.emojilibrary (not served by any registry):
// the emoji panel controller. It puts a row of a few emoji buttons into the panel (id emoji_keyboard)
// of the given view; a tap hands the emoji to onEmojiClicked. d (key events, e.g. the delete button) and
// e (tab icon views) keep the library's field names that app code reads.
package br.com.evdalor.emojilibrary.controller

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import br.com.evdalor.emojilibrary.model.Emoji

class EmojiManager(
    view: View?,
    fragmentManager: FragmentManager,
    val onEmojiClicked: (Emoji?) -> Unit,
    val d: (KeyEvent) -> Unit
) {
    val e = arrayOfNulls<ImageView>(6)

    init {
        val panelId = view?.resources?.getIdentifier("emoji_keyboard", "id", view.context.packageName) ?: 0
        (view?.findViewById<View>(panelId) as? ViewGroup)?.let { panel ->
            val row = LinearLayout(panel.context)
            EMOJIS.forEach { text ->
                row.addView(TextView(panel.context).apply {
                    this.text = text
                    setOnClickListener { onEmojiClicked(Emoji(text)) }
                })
            }
            panel.addView(row)
        }
    }

    companion object {
        private val EMOJIS = listOf("\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4D", "\u2764\uFE0F")
    }
}
