/*
 * One observer class serves two sources of the session requirements. Selector 0 treats each value
 * as a nickname string, and any other selector treats it as an app-visibility boolean. Each branch
 * updates its flag on the manager only when the flag changes, records a breadcrumb, and then has
 * publishRequirements recompute into the mediator.
 */
package session

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import me.solvotix.android.data.xmpp.OpenFireSessionManager

class SessionObserver(
    private val manager: OpenFireSessionManager,
    private val liveData: MediatorLiveData<*>,
    private val selector: Int,
) : Observer<Any> {

    override fun onChanged(any: Any) {
        when (selector) {
            0 -> {
                // Throws ClassCastException if a selector-0 source emits a non-string value.
                val nickname = any as String
                // A nickname counts as present only if it is not blank, so " " gives false, the
                // same as "".
                val targetNicknameState = !nickname.isBlank()

                // Repeated values that do not change the flag are ignored, which avoids duplicate
                // breadcrumbs and publishes.
                if (manager.hasNickname != targetNicknameState) {
                    manager.analytics.addBreadcrumbs("targetConnectionStateLiveData: Nickname changed: $nickname")
                    manager.hasNickname = targetNicknameState
                    OpenFireSessionManager.publishRequirements(liveData as MediatorLiveData<Boolean>, manager)
                }
            }
            else -> {
                // Any selector other than 0 expects a Boolean value, and any other type fails the
                // cast.
                val isVisible = any as Boolean
                if (manager.appVisible != isVisible) {
                    manager.analytics.addBreadcrumbs("targetConnectionStateLiveData: Application visible: $isVisible")
                    manager.appVisible = isVisible
                    OpenFireSessionManager.publishRequirements(liveData as MediatorLiveData<Boolean>, manager)
                }
            }
        }
    }
}
