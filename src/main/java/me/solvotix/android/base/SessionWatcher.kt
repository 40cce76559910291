/*
 * Works out whether a user session is active from the set of started activities and a lock flag,
 * and requests a Firebase messaging token when a nickname is present. ActivityTracker, attached by
 * register, posts the set of started activity classes to a LiveData on every start and stop, and
 * the mediator copies that set into activeActivities. Both that setter and the locked setter
 * recompute the session flag. register observes the flag forever through sessionObserver, and it
 * must be called before any of this takes effect.
 */
package me.solvotix.android.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkManager
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.presentation.onboarding.StartActivity
import me.solvotix.android.presentation.testcore.TestCxxCoreActivity
import timber.log.Timber
import java.util.HashSet
import kotlin.coroutines.CoroutineContext

class SessionWatcher constructor(
    internal val appContext: Context,
    private val profilePrefs: ProfilePrefs,
    private val workManager: WorkManager,
    private val io: CoroutineContext
) {


    private val activityTracker = ActivityTracker()

    /**
     * Sources feed this mediator only while it is observed, which register arranges. The tracker's
     * initial empty set then makes the session false.
     */
    private val sessionActiveLiveData = MediatorLiveData<Boolean>()

    private val sessionObserver = ObserverDispatcher(this)

    /**
     * Each nickname emission re-runs the token fetch, which does nothing while the nickname is
     * blank.
     */
    private val nicknameObserver = Observer<String> {
        fetchFcmToken2()
    }

    var locked = false
        set(value) {
            field = value
            // updateSessionState writes with setValue, so locked must be assigned on the main
            // thread.
            updateSessionState(sessionActiveLiveData, this@SessionWatcher)
        }

    internal var activeActivities: Set<Class<out Activity>> = emptySet()
        set(value) {
            field = value
            updateSessionState(sessionActiveLiveData, this@SessionWatcher)
        }

    companion object {

        // The session is active while unlocked and some activity other than the onboarding/test screens is started.
        internal fun updateSessionState(
            data: MediatorLiveData<Boolean>,
            sessionWatcher: SessionWatcher
        ) {
            // Example: unlocked with only StartActivity started gives false, unlocked with any
            // other single activity started gives true, and locked gives false whatever is
            // started.
            data.value = !sessionWatcher.locked
                    && sessionWatcher.activeActivities.isNotEmpty()
                    && !sessionWatcher.activeActivities.contains(StartActivity::class.java)
                    && !sessionWatcher.activeActivities.contains(TestCxxCoreActivity::class.java)
        }
    }

    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {

        /**
         * Replaced by a copy on each change rather than mutated, so a set already posted to the
         * LiveData never changes afterwards.
         */
        var startedActivities: Set<Class<out Activity>> = emptySet()
        val startedActivitiesLiveData = MutableLiveData<Set<Class<out Activity>>>()

        init {
            startedActivitiesLiveData.value = startedActivities
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // Entries are classes, so two started instances of one activity share a single entry
            // and one stop removes it.
            val newSet = HashSet(startedActivities).apply {
                add(activity.javaClass)
            }
            startedActivities = newSet
            startedActivitiesLiveData.value = newSet
        }

        override fun onActivityStopped(activity: Activity) {
            val newSet = HashSet(startedActivities).apply {
                remove(activity.javaClass)
            }
            startedActivities = newSet
            startedActivitiesLiveData.value = newSet
        }
    }

    fun fetchFcmToken2() {
        Timber.d("fetchFcmToken()")
        if (profilePrefs.nickname.isNotBlank()) {
            // The listener only logs failures, and the token value itself is not read here.
            GlobalScope.launch(io) {
                val token = FirebaseMessaging.getInstance().token

                token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.w(task.exception, "fetchFcmToken() failed")
                    }
                }
            }
        }

    }

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(activityTracker)
        // observeForever keeps the mediator active so its sources deliver, and nothing here
        // removes these observers.
        sessionActiveLiveData.observeForever(sessionObserver)
        profilePrefs.nicknameLiveData.observeForever(nicknameObserver)
    }

    init {
        // A non-blank nickname sets locked, which recomputes the session state.
        sessionActiveLiveData.addSource(profilePrefs.nicknameLiveData, ObserverDispatcher2(this, sessionActiveLiveData))
        // Assigning through the activeActivities setter makes each tracker change recompute the
        // session state.
        sessionActiveLiveData.addSource(activityTracker.startedActivitiesLiveData) {
            activeActivities = it
        }
    }

}
