/*
 * When called, tells the fragment's list adapter that its data changed; it does nothing if the
 * adapter is null.
 */
package me.solvotix.android.presentation.messaging.conversationlist

class NotifyAdapterChangedLambda(private val fragment: ConversationsFragment) : () -> Unit {

    override fun invoke() {
        fragment.adapter?.notifyDataSetChanged()
    }

}
