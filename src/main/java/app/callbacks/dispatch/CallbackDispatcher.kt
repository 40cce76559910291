package app.callbacks.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase

import app.clicks2.MetadataCollector

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FcmBroadcastProcessor

import continuations.TaskContinuations

import io.sentry.ITransaction
import io.sentry.JsonObjectDeserializer
import io.sentry.JsonObjectReader
import io.sentry.OutboxSender
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryEnvelope
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.clientreport.DiscardReason
import io.sentry.hints.Retryable
import io.sentry.hints.SubmissionResult
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.transport.AsyncHttpTransport
import io.sentry.transport.TransportResult
import io.sentry.util.HintUtils

import java.io.File
import java.util.Date

import me.solvotix.android.base.ui.managers.MapClusterRenderer
import me.solvotix.android.base.ui.view.SeeMoreTextView
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.databinding.FragmentDebugBinding
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH

import scopes.TransactionCallback

import tasklisteners.PendingRequests
import tasklisteners.TaskExecutors

import timber.log.Timber

/**
 * One object serving many callback interfaces; [kind] tells which captured
 * [target] and [payload] pair the invoked callback belongs to.
 */
class CallbackDispatcher private constructor(
	val kind: Int,
	val target: Any,
	val payload: Any
) : SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.b_2<Any?, Any?>, Deferred.DeferredHandler<Any?>,
	Continuation<Any?, Any?>, JsonObjectDeserializer.b_2<Any?>, HintUtils.SentryConsumer<Any?>, ScopeCallback,
	io.sentry.instrumentation.file.a_2.a_3<Any?>, HintUtils.SentryNullableConsumer<Any?>, OnSuccessListener<Any?>,
	GoogleMap.OnCameraIdleListener, SingleDateAndTimePickerDialog.Listener, SeeMoreTextView.OnClickMoreListener {

	/**
	 * The constructor picks the kind code, and the kind decides which cast each callback method
	 * makes. Invoking a method whose branch does not match the kind throws ClassCastException.
	 */
	constructor(target: Context, payload: Intent) : this(4, target, payload)

	constructor(target: Uploader, payload: TransportContext) : this(0, target, payload)

	constructor(target: Uploader, payload: Map<String, Int>) : this(1, target, payload)

	constructor(target: SQLiteEventStore, payload: TransportContext) : this(2, target, payload)

	constructor(target: Deferred.DeferredHandler<*>, payload: Deferred.DeferredHandler<*>) : this(3, target, payload)

	constructor(target: PendingRequests, payload: String) : this(5, target, payload)

	constructor(target: JsonObjectDeserializer, payload: JsonObjectReader) : this(6, target, payload)

	constructor(target: OutboxSender, payload: File) : this(7, target, payload)

	constructor(target: ActivityLifecycleIntegration, payload: ITransaction) : this(8, target, payload)

	constructor(target: SentryGestureListener, payload: ITransaction) : this(9, target, payload)

	constructor(target: SentryFileInputStream, payload: ByteArray) : this(10, target, payload)

	constructor(target: SentryFileOutputStream, payload: ByteArray) : this(11, target, payload)

	constructor(target: AsyncHttpTransport.c_2, payload: SentryEnvelope) : this(13, target, payload)

	/**
	 * Kinds 12 and 13 share the same target type and differ only by payload. Kind 12 is a
	 * TransportResult and kind 13 is a SentryEnvelope.
	 */
	constructor(target: AsyncHttpTransport.c_2, payload: TransportResult) : this(12, target, payload)

	constructor(target: MapClusterRenderer, payload: GoogleMap) : this(15, target, payload)

	constructor(target: LocationPrerequisitesGetter, payload: Activity) : this(14, target, payload)

	constructor(target: FragmentDebugBinding, payload: DebugFragment) : this(16, target, payload)

	constructor(target: LannerexVH, payload: WelneTraItem) : this(17, target, payload)

	override fun execute(): Any? = when (kind) {
		// Every kind other than 0 is handled as kind 1.
		0 -> (target as Uploader).c.loadBatch(payload as TransportContext)
		else -> (target as Uploader).run {
			(payload as Map<String?, Int>).forEach {
				// Each map entry is reported as its value count of dropped events, tagged with the
				// entry key.
				i.recordLogEventDropped(it.value, LogEventDropped.Reason.INVALID_PAYLOD, it.key)
			}
			null
		}
	}

	override fun apply(input: Any?): Any = (target as SQLiteEventStore).run {
		val transportContext: TransportContext = payload as TransportContext

		val database = input as SQLiteDatabase
		val events = d(
			database,
			transportContext,
			d.c()
		) as ArrayList<PersistedEvent>
		// After the batch at the context's own priority, the remaining room is filled from the
		// other priorities in enum order. For example, with a limit of 200 and 150 events already
		// loaded, the next priority is queried for at most 50.
		for (priority in Priority.values()) {
			if (priority == transportContext.priority) continue
			val remainingLimit: Int = d.c() - events.size
			// Stops once the shared limit is reached, so the combined batch never exceeds d.c().
			if (remainingLimit <= 0) break
			events.addAll(
				d(database, transportContext.withPriority(priority), remainingLimit)
			)
		}
		val eventIdToMetadata = HashMap<Long, MutableSet<SQLiteEventStore.c_2>>()
		// Builds a filter such as "event_id IN (3,7,9)" with commas between ids and none after the
		// last.
		val queryBuilder = StringBuilder("event_id IN (")
		for (i in events.indices) {
			queryBuilder.append(events[i].id)
			if (i < events.size - 1) {
				queryBuilder.append(',')
			}
		}
		queryBuilder.append(')')

		val cursor = database.query(
			"event_metadata",
			arrayOf("event_id", "name", "value"),
			queryBuilder.toString(),
			null,
			null,
			null,
			null
		)
		SQLiteEventStore.f(cursor,
			MetadataCollector(eventIdToMetadata)
		)
		// Events that have metadata are rebuilt with it and replaced in place, which keeps the
		// list order. Events without metadata are left unchanged.
		val iterator = events.listIterator()
		while (iterator.hasNext()) {
			val persistedEvent: PersistedEvent = iterator.next()
			if (eventIdToMetadata.containsKey(persistedEvent.id)) {
				val event: EventInternal.Builder = persistedEvent.event.toBuilder()
				for (metadata in eventIdToMetadata[persistedEvent.id]!!) {
					event.addMetadata(metadata.a, metadata.b)
				}
				iterator.set(
					PersistedEvent.create(
						persistedEvent.id,
						persistedEvent.transportContext,
						event.build()
					)
				)
			}
		}
		events
	}

	override fun call(): Any = when (kind) {
		// Kind 10 returns what the read returns. Any other kind writes the whole array and returns
		// its length.
		10 -> (target as SentryFileInputStream).a.read(payload as ByteArray)
		else -> (target as SentryFileOutputStream).run {
			a.write(payload as ByteArray)
			(payload as ByteArray).size
		}
	}

	override fun accept(input: Any?): Unit = when (kind) {
		7 -> OutboxSender.a(target as OutboxSender, payload as File, input as Retryable)
		12 -> AsyncHttpTransport.c_2.a(target as AsyncHttpTransport.c_2, payload as TransportResult, input as SubmissionResult)
		else -> (target as AsyncHttpTransport.c_2).run {
			// Reached for kind 13. The envelope is recorded as lost with a network-error reason.
			`this$0`.c.clientReportRecorder.recordLostEnvelope(
				DiscardReason.NETWORK_ERROR,
				payload as SentryEnvelope
			)
		}
	}

	override fun run(input: Scope): Unit = when (kind) {
		// Kinds 8 and 9 run the same transaction callback and differ only in the target type.
		8 -> (target as ActivityLifecycleIntegration).run {
			input.withTransaction(TransactionCallback(this, input, payload as ITransaction))
		}
		else -> (target as SentryGestureListener).run {
			input.withTransaction(TransactionCallback(this, input, payload as ITransaction))
		}
	}

	// Reads the next number as an int, falling back to double and then long.
	override fun b(): Any? = (target as JsonObjectDeserializer).run {
		val jsonObjectReader: JsonObjectReader = payload as JsonObjectReader

		val number: Number = try {
			jsonObjectReader.nextInt()
		} catch (e: Exception) {
			try {
				jsonObjectReader.nextDouble()
			} catch (ignored: Exception) {
				jsonObjectReader.nextLong()
			}
		}
		number
	}

	override fun then(input: Task<Any?>): Any = when (kind) {
		// On Android O and later a result of 402 is handed on to FcmBroadcastProcessor.a.
		4 -> if (PlatformVersion.isAtLeastO() && (input.result as Int) == 402) {
			FcmBroadcastProcessor.a(target as Context, payload as Intent)
				.continueWith(TaskExecutors.executor, TaskContinuations.forwardResult)
		} else {
			input
		}
		else -> (target as PendingRequests).run {
			val task: Task<Any?> = input

			// The key is removed under the PendingRequests lock, and the same task is passed on.
			synchronized(this) {
				keys.remove(payload as String)
				task
			}
		}
	}

	/**
	 * The target handler runs before the payload handler, and both receive the same provider.
	 */
	override fun handle(input: Provider<Any?>) {
		(target as Deferred.DeferredHandler<Any?>).handle(input)
		(payload as Deferred.DeferredHandler<Any?>).handle(input)
	}

	override fun onDateSelected(date: Date): Unit = (target as FragmentDebugBinding).run {
		// The button shows the formatted date, while the view model stores the same instant as
		// epoch milliseconds.
		buttonSelectTime.text = (payload as DebugFragment).dateFormat.format(date)
		(payload as DebugFragment).debugVM.lannerexTimestamp = date.time
	}

	override fun onSuccess(response: Any?): Unit = (target as LocationPrerequisitesGetter).run {
		checkPrerequisites(payload as Activity, false)
	}

	override fun onCameraIdle(): Unit = (target as MapClusterRenderer).run {
		// The zoom is stored only once the camera has stopped moving.
		zoomLevel = (payload as GoogleMap).cameraPosition.zoom
		Timber.d("zoomLevel: $zoomLevel")
	}

	override fun clickMoreButton(): Unit = (target as LannerexVH).run {
		onOpenProfile(
			(payload as WelneTraItem).bh
		)
	}
}
