/*
 * Runs a ZXing camera scanner through CaptureManager and also lets the user pick an image or any
 * document to scan without the camera. CaptureManager is built in onCreate from the launching
 * intent and saved state and then told to decode, and later lifecycle callbacks are forwarded to
 * it. A picked image or document comes back in onActivityResult, where LocalQRScanner scans it and
 * the result goes back to the caller under SCAN_RESULT with RESULT_OK. AppStateHolder is told when
 * the activity is created and destroyed.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.core.content.ContextCompat

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import org.koin.android.ext.android.inject

import me.solvotix.android.R
import me.solvotix.android.base.AppStateHolder
import me.solvotix.android.base.ui.BaseActivity
import me.solvotix.android.base.util.wallet.LocalQRScanner

@SuppressLint("RestrictedApi")
class ScanQRActivity : BaseActivity(),
    DecoratedBarcodeView.TorchListener,
    BottomSheetSelectFile.OnPhotoOptionSelectListener {

    /**
     * Both are assigned in onCreate; the safe calls below leave them alone while they are still
     * null.
     */
    private var capture: CaptureManager? = null
    private var barcodeScannerView: DecoratedBarcodeView? = null

    private val localQrScanner: LocalQRScanner by inject()
    private val appStateHolder: AppStateHolder by inject()

    override fun finish() {
        super.finish()
        // удаляем анимацию для закрывающейся активити!
        overridePendingTransition(0, 0)
    }

    /**
     * Only RESULT_OK with a non-null data URI is handled, so a cancelled picker leaves the camera
     * scanner open. PICK_IMAGE and PICK_FILE take the same path: the URI is scanned, the result is
     * set and the activity finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == RESULT_OK && intent != null && intent.data != null) {
            if (requestCode == PICK_IMAGE) {
                intent.data?.let { uri ->
                    // обработать пришедшее изображение в скан
                    val scan = localQrScanner.scanQr(applicationContext, uri)
                    val intent = Intent()
                    intent.putExtra("SCAN_RESULT", scan)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            if (requestCode == PICK_FILE) {
                intent.data?.let { uri ->
                    // обработать пришедший файл в скан
                    val scan = localQrScanner.scanQr(applicationContext, uri)
                    val intent = Intent()
                    intent.putExtra("SCAN_RESULT", scan)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)
        appStateHolder.onActivityCreate()

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner)
        barcodeScannerView?.setTorchListener(this)

        // CaptureManager reads its scan options from the launching intent and restores its own
        // state from savedInstanceState; decode() then starts decoding camera frames.
        capture = CaptureManager(this, barcodeScannerView)
        capture?.initializeFromIntent(intent, savedInstanceState)
        capture?.decode()
        findViewById<Button>(R.id.buttonSelectFromGallery).setOnClickListener { selectFromGalleryClicked() }
        setupToolbar()
    }

    fun setupToolbar() {
        // The toolbar becomes the action bar first, then gets a back icon whose click calls
        // finish, which also drops the exit animation.
        setSupportActionBar(findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar))
        findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).apply {
            navigationIcon = ContextCompat.getDrawable(this@ScanQRActivity, R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        }
    }

    /**
     * The holder is notified here as the counterpart of onActivityCreate, before the superclass
     * and capture are torn down.
     */
    override fun onDestroy() {
        appStateHolder.onActivityDestroy()
        super.onDestroy()
        capture?.onDestroy()
    }

    /**
     * Forwarded so CaptureManager can stop the camera while paused and start it again on resume.
     */
    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    /**
     * CaptureManager writes its own state into the bundle that initializeFromIntent receives after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    /**
     * Torch changes need no reaction here; the listener interface only requires both methods.
     */
    override fun onTorchOff() {}

    override fun onTorchOn() {}

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and any MIME type offers every openable
     * document; the chosen URI returns under PICK_FILE.
     */
    override fun selectFileClicked() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            PICK_FILE
        )
    }

    /**
     * ACTION_GET_CONTENT limited to images; the chosen URI returns under PICK_IMAGE.
     */
    override fun selectFromGalleryClicked() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            PICK_IMAGE
        )
    }

    /**
     * Request codes that onActivityResult uses to tell the two pickers apart.
     */
    companion object {
        const val PICK_IMAGE = 1001
        const val PICK_FILE = 1002
    }
}
