/*
 * Builds the icon view for each emoji tab: called with a position, it inflates one ImageView from
 * the emoji library layout, picks the icon for that position, tints it, and registers the view
 * with emojiManager at the same index. Position 0 starts with the selected tint and positions 1 to
 * 5 with the default tint, so only the first tab starts in the selected colour. As a Function3 it
 * can be passed to the matching CallbackDispatcher constructor.
 */
package app.clicks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import br.com.evdalor.emojilibrary.controller.EmojiManager

class EmojiTabViewFactory(
    val inflater: LayoutInflater,
    val emojiManager: EmojiManager
    ) : Function3<ViewGroup, Int, PagerAdapter, View> {
    /**
     * Inflating with attachToRoot false leaves adding the view to the caller; positions outside 0
     * to 5 return the inflated view with no icon, no tint and no entry in emojiManager.e.
     */
    override fun invoke(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        return (inflater
            .inflate(br.com.evdalor.emojilibrary.R.layout.rsc_emoji_tab_icon_view, container, false) as ImageView)
            .apply {
                when (position) {
                    // Each branch writes this view into the slot matching its position, then sets
                    // the icon and colour filter.
                    0 -> {
                        emojiManager.e[0] = this
                        setImageResource(br.com.evdalor.emojilibrary.R.drawable.ic_tab_emoji_recent)
                        // The first tab is the only one given the selected colour; the others
                        // below use the default colour.
                        setColorFilter(context.resources.getColor(br.com.evdalor.emojilibrary.R.color.rsc_tab_selected_color));
                    }
                    1 -> {
                        emojiManager.e[1] = this
                        setImageResource(br.com.evdalor.emojilibrary.R.drawable.ic_tab_emoji_people)
                        setColorFilter(context.resources.getColor(br.com.evdalor.emojilibrary.R.color.rsc_tab_default_color));
                    }
                    2 -> {
                        emojiManager.e[2] = this
                        setImageResource(br.com.evdalor.emojilibrary.R.drawable.ic_tab_emoji_nature)
                        setColorFilter(context.resources.getColor(br.com.evdalor.emojilibrary.R.color.rsc_tab_default_color));
                    }
                    3 -> {
                        emojiManager.e[3] = this
                        setImageResource(br.com.evdalor.emojilibrary.R.drawable.ic_tab_emoji_activity)
                        setColorFilter(context.resources.getColor(br.com.evdalor.emojilibrary.R.color.rsc_tab_default_color));
                    }
                    4 -> {
                        emojiManager.e[4] = this
                        setImageResource(br.com.evdalor.emojilibrary.R.drawable.ic_tab_emoji_transport)
                        setColorFilter(context.resources.getColor(br.com.evdalor.emojilibrary.R.color.rsc_tab_default_color));
                    }
                    5 -> {
                        emojiManager.e[5] = this
                        setImageResource(br.com.evdalor.emojilibrary.R.drawable.ic_tab_emoji_symbols)
                        setColorFilter(context.resources.getColor(br.com.evdalor.emojilibrary.R.color.rsc_tab_default_color));
                    }
                }
            }
    }
}
