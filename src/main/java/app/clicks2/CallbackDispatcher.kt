package app.clicks2

import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.ogaclejapan.smarttablayout.SmartTabLayout
import io.sentry.EnvelopeSender
import io.sentry.SentryLevel
import io.sentry.hints.DiskFlushNotification
import io.sentry.hints.Flushable
import io.sentry.transport.AsyncHttpTransport
import io.sentry.util.HintUtils
import java.io.File
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.FloatActionCounterButton
import me.solvotix.android.base.util.keyboardheight.KeyboardAnimationListener
import me.solvotix.android.base.util.keyboardheight.KeyboardHeightListener
import me.solvotix.android.base.util.keyboardheight.KeyboardHeightProvider
import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment

// Single callback object whose behaviour is selected by `kind`, one value per constructor.
class CallbackDispatcher private constructor(
    val kind: Int,
    val target: Any,
) :
    SmartTabLayout.TabProvider,
    SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.Function<Any, Any?>,
    AnalyticsEventLogger,
    Continuation<Any, Any?>,
    HintUtils.SentryConsumer<Any>,
    KeyboardHeightListener,
    KeyboardAnimationListener,
    FloatActionCounterButton.OnVisibleStateChanged,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each constructor fixes `kind`. Methods that don't check `kind` cast `target` directly, so
     * calling one on an instance built for another target throws ClassCastException.
     */
    constructor(target: WorkInitializer) : this(1, target)
    constructor(target: AnalyticsDeferredProxy) : this(3, target)
    constructor(target: SessionReportingCoordinator) : this(4, target)
    constructor(target: EnvelopeSender) : this(5, target)
    constructor(target: AsyncHttpTransport.EnvelopeSender) : this(6, target)
    constructor(target: List<*>) : this(12, target)
    constructor(target: Map<*, *>) : this(2, target)
    constructor(target: Function3<ViewGroup, Int, PagerAdapter, View>) : this(0, target)

    constructor(target: KeyboardHeightProvider) : this(7, target)
    constructor(target: ConversationFragment) : this(8, target)
    constructor(target: ConversationRecyclerManager) : this(9, target)
    constructor(target: ZalneNiaFragment) : this(10, target)
    constructor(target: DraviTecTabFragment) : this(11, target)


    /**
     * Valid only for kind 4. The continuation's result is true when the report was enqueued and
     * false when it was not.
     */
    override fun then(task: Task<Any>): Any? {
        return (target as SessionReportingCoordinator).let { coordinator ->
            if (task.isSuccessful){
                val report = task.getResult() as CrashlyticsReportWithSessionId
                Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId())
                val reportFile: File = report.getReportFile()
                // A failed delete is only logged. The result stays true because the enqueue itself
                // succeeded.
                if (reportFile.delete()) {
                    Logger.getLogger().d("Deleted report file: " + reportFile.getPath())
                } else {
                    Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.getPath())
                }
                true
            } else {
                // On failure the report file is kept on disk.
                Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.exception)
                false
            }
        }
    }

    /**
     * Valid only for kind 2. This groups cursor rows by the id in column 0, so each id maps to a
     * set of metadata built from columns 1 and 2. It always returns null.
     */
    override fun apply(input: Any): Any? {
        return (target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>).let { pendingEventsMap ->
            with((input as Cursor)){
                val transportEncoding: Encoding = SQLiteEventStore.f
                // Reading starts from the cursor's current position, and the cursor is not closed
                // here.
                while (moveToNext()) {
                    val sqLiteEventId = getLong(0)
                    // An existing set is reused, so repeated ids accumulate. For example, rows (7,
                    // a, x) and (7, b, y) leave id 7 with two added entries.
                    var sqLiteEventIds: MutableSet<SQLiteEventStore.Metadata>? = pendingEventsMap[sqLiteEventId]
                    if (sqLiteEventIds == null) {
                        sqLiteEventIds = hashSetOf<SQLiteEventStore.Metadata>()
                        pendingEventsMap[sqLiteEventId] = sqLiteEventIds!!
                    }
                    sqLiteEventIds.add(
                        SQLiteEventStore.Metadata(
                            getString(1),
                            getString(2),
                            null
                        )
                    )
                }
                null
            }
        }
    }

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        return (target as Function3<ViewGroup, Int, PagerAdapter, View>).let { creationFun ->
            creationFun(container, position, adapter)
        }
    }

    /**
     * The values are forwarded unchanged to the provider's listener.
     */
    override fun heightChanged(height: Int, isKeyboardVisible: Boolean, isKeyboardHidden: Boolean) {
        (target as KeyboardHeightProvider).let { provider ->
            provider.listener.heightChanged(height, isKeyboardVisible, isKeyboardHidden)
        }
    }

    /**
     * Each event, including a null name or null params, is forwarded as it arrives to
     * deferredProxy.b.
     */
    override fun logEvent(event: String?, params: Bundle?) {
        (target as AnalyticsDeferredProxy).let { deferredProxy ->
            deferredProxy.b.logEvent(event, params)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 10 labels tabs by fixed positions 0 to 9, and any other position gets an empty
        // label. Every other kind takes titles from a List target.
        when (kind) {
            10 -> {
                (target as ZalneNiaFragment).let { fragment ->
                    tab.text = when(position){
                        0 -> fragment.getString(R.string.my_darxx_darxx)
                        1 -> fragment.getString(R.string.my_darxx_bitcoin)
                        2 -> fragment.getString(R.string.my_darxx_russian_bitcoin)
                        3 -> fragment.getString(R.string.my_darxx_mena_bitcoin)
                        4 -> fragment.getString(R.string.my_darxx_latin_bitcoin)
                        5 -> fragment.getString(R.string.my_darxx_african_bitcoin)
                        6 -> fragment.getString(R.string.my_darxx_chinese_bitcoin)
                        7 -> fragment.getString(R.string.my_darxx_indopacific_bitcoin)
                        8 -> fragment.getString(R.string.my_darxx_european_bitcoin)
                        9 -> fragment.getString(R.string.my_darxx_american_bitcoin)
                        else -> ""
                    }
                }
            }
            else -> {
                (target as List<LannerexTabData>).let { lannerexTabDataList ->
                    if (position<lannerexTabDataList.size){
                        // This is reached only when the position is inside the list. Otherwise the
                        // tab keeps its existing text.
                        lannerexTabDataList[position].let {
                            tab.text = it.title
                        }
                    }
                }
            }
        }
    }

    /**
     * When the keyboard animation ends, the emoji keyboard's offset is reset. Nothing happens once
     * binding is null.
     */
    override fun onEnd() {
        (target as ConversationFragment).binding?.let { binding ->
            with(binding){
                emojiKeyboard.translationY = 0f
            }
        }
    }


    override fun onVisibleChanged(visible: Boolean) {
        (target as ConversationRecyclerManager).let { recyclerManager ->
            if (!visible) {
                // Only hiding clears the flag. Becoming visible leaves it as it is.
                recyclerManager.msgRecyclerIsScrollingUp = false
            }
        }
    }

    override fun onRefresh() {
        target as DraviTecTabFragment
        with (target) {
            viewModel.syncWallet()
        }
    }

    /**
     * Kind 5 expects a Flushable hint and every other kind expects a DiskFlushNotification. A hint
     * of the wrong type throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                (target as EnvelopeSender).let { sender ->
                    if (!(value as Flushable).waitFlush()) {
                        sender.e.log(
                            SentryLevel.WARNING,
                            "Timed out waiting for envelope submission."
                        )
                    }
                }
            }
            else -> {
                (target as AsyncHttpTransport.EnvelopeSender).let { transport ->
                    (value as DiskFlushNotification).markFlushed()
                    transport.`this$0`.c.getLogger().log(SentryLevel.DEBUG, "Disk flush envelope fired")
                }
            }
        }
    }

    /**
     * Valid only for kind 1. Each context returned by initializer.b is passed to initializer.c. An
     * empty list schedules nothing.
     */
    override fun execute(): Any? {
        (target as WorkInitializer).let { initializer ->
            for (context: TransportContext in initializer.b.loadActiveContexts()) {
                initializer.c.schedule(context, 1)
            }
        }
        return null
    }

}
