/*
 * Follows send money into the QR scanner and back with Robolectric. A tap on the address field
 * starts ScanQRActivity for a result. The test builds that activity from the recorded intent and
 * answers its own gallery request with a PNG QR served through the content resolver's shadow. The
 * scanner's result intent is then passed back to the home activity under the original request
 * code, and the send screen's address and amount fields are checked. The QR holds a fresh mainnet
 * P2WPKH address with "?amount=0.0005".
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.base.QrGenerator
import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.script.Script
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Send money: the address field's scan icon opens the scanner; a QR picked from the gallery fills address and amount. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ScanQRActivityTest {
    /**
     * Installs keystore.AndroidKeyStoreStandIn once, before any test in the class builds the home.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun qrPickedFromTheGalleryFillsTheSendScreen() {
        ZalHome.home()
        ZalHome.btcWallet(150_000)
        val tab = ZalHome.btcTab()
        val home = ZalHome.home
        ZalHome.until { tab.viewModel.viewStateFlow.value.btcAddress.isNotEmpty() }
        tab.binding!!.flowButtonSend.performClick()
        ZalHome.idle()
        val send = ZalHome.shown as SendMoneyFragment
        val field = send.binding!!.editTextRecipientAddress
        // a tap on the field's end icon
        val now = SystemClock.uptimeMillis()
        // An x of 100000 px lies past the field's right edge, so the touch counts as being on the
        // trailing icon. A lone ACTION_UP is enough to start the scanner.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100_000f, 1f, 0))
        val toScanner = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanQRActivity::class.java.name, toScanner.intent.component?.className)

        // Robolectric does not launch the started activity, so the scanner is built from the
        // recorded intent.
        val scanner = Robolectric.buildActivity(ScanQRActivity::class.java, toScanner.intent).setup().get()
        me.solvotix.android.presentation.Screens.shot(scanner, "send-scan-qr")
        scanner.findViewById<Button>(R.id.buttonSelectFromGallery).performClick()
        val toGallery = shadowOf(scanner).nextStartedActivityForResult
        // A new random ECKey gives a fresh mainnet P2WPKH address.
        val receiver = Address.fromKey(MainNetParams.get(), ECKey(), Script.ScriptType.P2WPKH).toString()
        val qr = GlobalContext.get().get<QrGenerator>().generate("$receiver?amount=0.0005", 400)!!
        val png = ByteArrayOutputStream().also { qr.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The image is served under a content URI, whose stream returns the PNG bytes of the QR.
        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(scanner.contentResolver).registerInputStream(image, ByteArrayInputStream(png))
        shadowOf(scanner).receiveResult(toGallery.intent, Activity.RESULT_OK, Intent().setData(image))
        // After decoding the picked image, the scanner must have set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)

        // Hands the scanner's result intent to the home activity under the request code from the
        // first launch, as the system would.
        shadowOf(home).callOnActivityResult(toScanner.requestCode, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        ZalHome.idle()
        assertEquals(receiver, send.binding!!.editTextRecipientAddress.text.toString())
        assertEquals("0.0005", send.binding!!.editTextBtcAmount.text.toString())
    }
}
