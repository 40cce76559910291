/*
 * Routes callbacks from a date picker dialog, a success listener, a map camera and an expandable
 * text view to a captured target and payload. One of four public constructors fixes which pair is
 * captured. Each override casts both fields to the types that its matching constructor stores. An
 * instance should therefore be registered only for the callback that matches the constructor used,
 * or the cast throws ClassCastException.
 */
package app.callbacks.dispatch

import android.app.Activity
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnSuccessListener
import java.util.Date
import me.solvotix.android.base.ui.managers.MapClusterRenderer
import me.solvotix.android.base.ui.view.SeeMoreTextView
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.databinding.FragmentDebugBinding
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.list.adapters.LannerexVH
import timber.log.Timber

/**
 * One object serving many callback interfaces; [kind] tells which captured
 * [target] and [payload] pair the invoked callback belongs to.
 */
class CallbackDispatcher private constructor(
	val kind: Int,
	val target: Any,
	val payload: Any
) : OnSuccessListener<Any?>,
	GoogleMap.OnCameraIdleListener, SingleDateAndTimePickerDialog.Listener, SeeMoreTextView.OnClickMoreListener {

	constructor(target: MapClusterRenderer, payload: GoogleMap) : this(15, target, payload)

	constructor(target: LocationPrerequisitesGetter, payload: Activity) : this(14, target, payload)

	constructor(target: FragmentDebugBinding, payload: DebugFragment) : this(16, target, payload)

	constructor(target: LannerexVH, payload: WelneTraItem) : this(17, target, payload)

	/**
	 * Writes the picked date into the button text using the fragment's dateFormat, then stores its
	 * epoch milliseconds in debugVM.
	 */
	override fun onDateSelected(date: Date): Unit = (target as FragmentDebugBinding).run {
		buttonSelectTime.text = (payload as DebugFragment).dateFormat.format(date)
		(payload as DebugFragment).debugVM.lannerexTimestamp = date.time
	}

	/**
	 * Ignores the response and reruns checkPrerequisites against the stored activity, passing
	 * false.
	 */
	override fun onSuccess(response: Any?): Unit = (target as LocationPrerequisitesGetter).run {
		checkPrerequisites(payload as Activity, false)
	}

	override fun onCameraIdle(): Unit = (target as MapClusterRenderer).run {
		// The zoom is read only once the camera settles, so zoomLevel follows finished moves
		// rather than each frame.
		zoomLevel = (payload as GoogleMap).cameraPosition.zoom
		Timber.d("zoomLevel: $zoomLevel")
	}

	/**
	 * Opens the profile identified by the stored item's bh.
	 */
	override fun clickMoreButton(): Unit = (target as LannerexVH).run {
		openProfile(
			(payload as WelneTraItem).bh
		)
	}
}
