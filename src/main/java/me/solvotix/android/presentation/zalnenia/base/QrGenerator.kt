/*
 * Renders a string as a square QR code bitmap with ZXing. It encodes with medium error correction
 * and no margin, then paints each matrix cell black or white. It returns null if encoding or
 * drawing throws.
 */
package me.solvotix.android.presentation.zalnenia.base

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import timber.log.Timber
import java.util.Hashtable

class QrGenerator {
	val qrCodeWriter: QRCodeWriter = QRCodeWriter()

	fun generate(requestQr: String, size: Int): Bitmap? {
		var bitmap: Bitmap? = null
		val hintMap = Hashtable<EncodeHintType, Any>()
		hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
		hintMap[EncodeHintType.MARGIN] = 0
		try {
			val bitMatrix = qrCodeWriter.encode(
					requestQr,
					BarcodeFormat.QR_CODE,
					size,
					size,
					hintMap)
			val w = bitMatrix.width
			val h = bitMatrix.height
			// RGB_565 has no alpha channel, which suits black and white cells.
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
			val pixels = IntArray(w * h)
			for (y in 0 until h) {
				// Pixels are row-major. With w = 200, cell (3, 2) lands at index 2*200+3 = 403.
				val offset = y * w
				for (x in 0 until w) {
					pixels[offset + x] = if (bitMatrix[x, y]) BLACK else WHITE
				}
			}
			bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
		} catch (e: Exception) {
			Timber.i(e)
		}
		return bitmap
	}
}
