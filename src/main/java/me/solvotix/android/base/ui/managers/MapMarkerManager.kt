/*
 * Builds marker bitmaps for the map: a coloured pin with a count for clusters, and a coloured pin
 * with an avatar or initial for one handshake. Both public builders pick a colour, allocate an
 * ARGB_8888 bitmap sized in px from a MarkerSize, draw the pin first and then draw over it.
 * Colours come from a profile's hex value or from an index into the avatar_color array, with
 * avatar_color_1 as the fallback.
 */
package me.solvotix.android.base.ui.managers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.maps.android.clustering.Cluster
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.createRoundedBitmap
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.base.ui.ext.toPxFloat
import me.solvotix.android.domain.model.BlindHandshake
import timber.log.Timber
import java.util.Locale

@Suppress("SpellCheckingInspection")
class MapMarkerManager(private val context: Context) {

	/**
	 * Draws a translucent white_67 disc inset by the photo padding and centres the uppercased text
	 * on it; for MarkerLess30 the disc has centre 14.5 dp and radius 14.5 − 3 = 11.5 dp, converted
	 * to px.
	 */
	private fun drawCountText(
		canvas: Canvas,
		markerSize: MarkerSize,
		text: String,
		textColor: Int
	) {
		val cir = Paint().apply {
			isAntiAlias = true
			color = ContextCompat.getColor(context, R.color.white_67)
		}
		canvas.drawCircle(
			toPxFloat(markerSize.widthInDp) / 2F,
			toPxFloat(markerSize.widthInDp) / 2F,
			toPxFloat(markerSize.widthInDp) / 2F - toPxFloat(markerSize.photoPaddingInDp),
			cir
		)
		val typeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_bold)
		val paint = Paint().apply {
			color = textColor
			textAlign = Paint.Align.CENTER
			this.typeface = typeface
			textSize = toPx(10).toFloat()
		}
		val xPos = toPxFloat(markerSize.widthInDp) / 2F
		// Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// and puts the glyphs' vertical middle on the disc centre.
		val yPos: Float =
			toPxFloat(markerSize.widthInDp) / 2F - (paint.descent() + paint.ascent()) / 2
		canvas.drawText(text.uppercase(Locale.getDefault()), xPos, yPos, paint)
	}

	/**
	 * Draws a pin shape: a circle whose diameter is the full width, then two curves from its left
	 * and right midpoints down to a tip at (width/2, height). For MarkerSingleSolvotix (34x48 dp),
	 * the circle is centred at (17, 17) with radius 17, and the tip is at (17, 48). A null colour
	 * draws a white pin.
	 */
	private fun drawMarkerBackground(
		canvas: Canvas,
		markerSize: MarkerSize,
		colorHex: Int?
	) {
		val paintText = Paint().apply {
			isAntiAlias = true
			color = colorHex ?: Color.WHITE
		}
		val paintPolygon = Paint().apply {
			isAntiAlias = true
			color = colorHex ?: Color.WHITE
			style = Paint.Style.FILL
		}
		Timber.d("Draw size; ${toPxFloat(markerSize.widthInDp)}; ${toPxFloat(markerSize.heightInDP)}")
		Timber.d("Draw Circle with coords; ${toPxFloat(markerSize.widthInDp / 2)}")
		canvas.drawCircle(
			toPxFloat(markerSize.widthInDp) / 2F,
			toPxFloat(markerSize.widthInDp) / 2F,
			toPxFloat(markerSize.widthInDp) / 2F,
			paintText
		)
		Timber.d("Draw path from 0F; ${toPxFloat(markerSize.widthInDp / 2)} to ${toPxFloat(markerSize.widthInDp / 2)}; ${toPxFloat(markerSize.heightInDP)}")
		Timber.d("Draw path from 0F; ${toPxFloat(markerSize.widthInDp / 2)}; ${toPxFloat(markerSize.heightInDP)} to ${toPxFloat(markerSize.widthInDp)}; ${toPxFloat(markerSize.widthInDp / 2)}")
		val markerTriangle = Path()
		markerTriangle.reset()
		// Starts at the circle's left midpoint; the control points at 0.75 of the width on each
		// side bend the sides inward toward the tip before the path closes at the right midpoint.
		markerTriangle.moveTo(0F, toPxFloat(markerSize.widthInDp) / 2F)
		markerTriangle.quadTo(
			0F,
			toPxFloat(markerSize.widthInDp) * 0.75F,
			toPxFloat(markerSize.widthInDp) / 2F,
			toPxFloat(markerSize.heightInDP)
		)
		markerTriangle.quadTo(
			toPxFloat(markerSize.widthInDp),
			toPxFloat(markerSize.widthInDp) * 0.75F,
			toPxFloat(markerSize.widthInDp),
			toPxFloat(markerSize.widthInDp) / 2F
		)
		markerTriangle.close()
		canvas.drawPath(markerTriangle, paintPolygon)
	}

	/**
	 * Reads one entry of R.array.avatar_color; any index outside the array, such as -1, returns 0,
	 * and the typed array is recycled on both paths.
	 */
	fun getAvatarColor(colorPos: Int): Int {
		val colorArray = context.resources.obtainTypedArray(R.array.avatar_color)
		return if (colorPos in 0 until colorArray.length()) {
			val color = colorArray.getColor(colorPos, 0)
			colorArray.recycle()
			color
		} else {
			colorArray.recycle()
			0
		}
	}

	/**
	 * Colours the cluster marker with the most frequent profile colour among its items.
	 */
	fun getClusterMarker(cluster: Cluster<SolvotixClusterItem>?): Bitmap {
		val items = cluster?.items
		val profilesHex: Map<Int?, List<SolvotixClusterItem>>? = items?.groupBy { item ->
			item?.handshake?.profile?.userColorHex
		}
		val profilesPos: Map<Int?, List<SolvotixClusterItem>>? = items?.groupBy { item ->
			item?.handshake?.profile?.userColorPos
		}
		// Picks the largest group: non-null, non-zero hex keys first, then position keys of 0 or
		// more only when strictly larger, so ties keep the earlier winner. With three items of hex
		// A and four of position 2, the result is the array colour at index 2.
		val markerColorNew = run {
			var maxColorCount = 0
			var maxKey = 0
			profilesHex?.forEach {
				if (it.key != null && it.key != 0 && it.value.size > maxColorCount) {
					maxKey = it.key!!
					maxColorCount = it.value.size
				}
			}
			profilesPos?.forEach {
				if (it.key != null && it.key!! >= 0 && it.value.size > maxColorCount) {
					maxKey = getAvatarColor(it.key ?: -1)
					maxColorCount = it.value.size
				}
			}
			maxKey
		}
		// 0 means no usable group or an out-of-range position, so the default avatar colour is
		// used.
		val markerColor =
			if (markerColorNew == 0) ContextCompat.getColor(context, R.color.avatar_color_1) else markerColorNew
		// For a null cluster this is the string "null".
		val text = cluster?.size.toString()
		val itemsSize = items?.size ?: 0
		// Under 30 items use the 29x40 dp pin, 30 to 100 inclusive the 34x48 dp pin, and 101 or
		// more the 44x61 dp pin.
		val markerSize = when {
			itemsSize < MIN_COUNT -> MarkerSize.MarkerLess30
			itemsSize in MIN_COUNT until MAX_COUNT + 1 -> MarkerSize.MarkerLess100
			else -> MarkerSize.MarkerMore100
		}
		val bmp =
			Bitmap.createBitmap(
				toPx(markerSize.widthInDp),
				toPx(markerSize.heightInDP),
				Bitmap.Config.ARGB_8888
			)
		val canvas = Canvas(bmp)
		drawMarkerBackground(canvas, markerSize, markerColor)
		drawCountText(
			canvas, markerSize, text,
			ContextCompat.getColor(context, R.color.text_count_marker)
		)
		return bmp
	}

	fun getSingleMarker(handshake: BlindHandshake): Bitmap {
		// A non-zero hex wins, then a position of 0 or more looked up in the avatar array; a
		// negative position or a missing profile gives avatar_color_1.
		val profileColor: Int? = handshake.profile?.let {
			if (it.userColorHex != 0) {
				it.userColorHex
			} else if (it.userColorPos >= 0) {
				getAvatarColor(it.userColorPos)
			} else {
				ContextCompat.getColor(context, R.color.avatar_color_1)
			}
		} ?: ContextCompat.getColor(context, R.color.avatar_color_1)
		Timber.d("profile color: $profileColor")
		// The username must not be empty, since first() throws on an empty string.
		val initials = handshake.username.first()
		val markerSize = MarkerSize.MarkerSingleSolvotix
		val bmp =
			Bitmap.createBitmap(
				toPx(markerSize.widthInDp),
				toPx(markerSize.heightInDP),
				Bitmap.Config.ARGB_8888
			)
		val canvas = Canvas(bmp)
		drawMarkerBackground(canvas, markerSize, profileColor)

		val avatarUrl = handshake.profile?.btAvatarUri
		// Decodes the avatar from its URI, with MediaStore below API 28 and ImageDecoder from 28;
		// the rounding call gets half the width minus the padding in px, and the result is drawn 3
		// dp in from the top left. A null result leaves the pin with neither avatar nor initial.
		if (!avatarUrl.isNullOrEmpty()) {
			val avatarFile: Uri = Uri.parse(avatarUrl)
			val bitmap: Bitmap = if (Build.VERSION.SDK_INT < 28) {
				MediaStore.Images.Media.getBitmap(context.contentResolver, avatarFile)
			} else {
				val source: ImageDecoder.Source =
					ImageDecoder.createSource(context.contentResolver, avatarFile)
				ImageDecoder.decodeBitmap(source)
			}
			val avatarBitmap =
				bitmap.createRoundedBitmap(
					(toPx(markerSize.widthInDp) / 2) - toPx(markerSize.photoPaddingInDp)
				)
			avatarBitmap?.let { roundedBitmap ->
				canvas.drawBitmap(
					roundedBitmap,
					toPxFloat(markerSize.photoPaddingInDp),
					toPxFloat(markerSize.photoPaddingInDp),
					null
				)
			}
		} else {
			drawCountText(
				canvas, markerSize, initials.toString(),
				ContextCompat.getColor(context, R.color.text_count_marker)
			)
		}

		return bmp
	}

	/**
	 * Constructor order is height, width, padding, so MarkerLess30 is 29 dp wide and 40 dp tall;
	 * the single marker shares the 34x48 dp size of MarkerLess100.
	 */
	sealed class MarkerSize(
		val heightInDP: Int,
		val widthInDp: Int,
		val photoPaddingInDp: Int
	) {
		object MarkerLess30 : MarkerSize(MARKER_SIZE_40, MARKER_SIZE_29, MARKER_SIZE_3)
		object MarkerLess100 : MarkerSize(MARKER_SIZE_48, MARKER_SIZE_34, MARKER_SIZE_3)
		object MarkerMore100 : MarkerSize(MARKER_SIZE_61, MARKER_SIZE_44, MARKER_SIZE_5)
		object MarkerSingleSolvotix : MarkerSize(MARKER_SIZE_48, MARKER_SIZE_34, MARKER_SIZE_3)
	}

	companion object {
		/**
		 * Item-count thresholds that choose the cluster pin size in getClusterMarker.
		 */
		const val MIN_COUNT = 30
		const val MAX_COUNT = 100

		const val MARKER_SIZE_40 = 40
		const val MARKER_SIZE_29 = 29
		const val MARKER_SIZE_48 = 48
		const val MARKER_SIZE_34 = 34
		const val MARKER_SIZE_61 = 61
		const val MARKER_SIZE_44 = 44

		const val MARKER_SIZE_3 = 3
		const val MARKER_SIZE_5 = 5
	}
}
