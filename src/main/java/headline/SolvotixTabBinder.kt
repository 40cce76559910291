/*
 * Binds the loaded headline, message and link into the tab's title and text view pairs, then shows
 * the container. Each pair is filled through the fragment's fillTextViews with a hint string for
 * empty values. A non-empty link is also tinted gold and made clickable through ClickDispatcher.
 * Views are looked up through the fragment's view, so the binder must run while that view exists.
 */
package headline

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.ui.view.SeeMoreTextView
import me.solvotix.android.base.util.removeLinkPrefix
import me.solvotix.android.databinding.FragmentSolvotixTabBinding
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment
import app.ui.link.ClickDispatcher

internal class SolvotixTabBinder(
    private val state: EditSolvotixViewState?,
    private val fragment: SolvotixTabFragment,
) : Function1<FragmentSolvotixTabBinding, Unit> {

    override fun invoke(receiver: FragmentSolvotixTabBinding) {
        // Without state or loaded data the binder returns early, leaving the text views and the
        // container's visibility untouched.
        if ((state == null) || !state.loadedData) return

        // Headline
        fragment.fillTextViews(
            fragment.view!!.findViewById(R.id.textViewHeadLineTitle),
            fragment.view!!.findViewById(R.id.textViewHeadLineText),
            state.headline,
            fragment.getString(R.string.my_darxx_write_headline),
        )
        // Message
        fragment.fillTextViews(
            fragment.view!!.findViewById(R.id.textViewMessageTitle),
            fragment.view!!.findViewById(R.id.textViewMessageText),
            state.message,
            fragment.getString(R.string.my_darxx_message_hint),
        )
        // Link
        fragment.fillTextViews(
            fragment.view!!.findViewById(R.id.textViewLinkTitle),
            fragment.view!!.findViewById(R.id.textViewLinkText),
            state.link.removeLinkPrefix(),
            fragment.getString(R.string.my_darxx_link_hint),
        )
        // Tests the raw link, not the prefix-stripped text shown, to decide whether to make it
        // clickable.
        if (state.link.isNotEmpty()) {
            // The non-null assertion throws NullPointerException if the fragment's view has
            // already been destroyed.
            fragment.view!!.findViewById<SeeMoreTextView>(R.id.textViewLinkText).apply {
                setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gold))
                setOnClickListener(ClickDispatcher(fragment, state))
            }
        }

        // Shown last, so the container only appears once every field is filled.
        receiver.container.visible()
    }
}
