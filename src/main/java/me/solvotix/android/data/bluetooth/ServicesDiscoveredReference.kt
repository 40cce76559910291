package me.solvotix.android.data.bluetooth

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ServicesDiscoveredReference(scanner: BTScanner.ScanListener) :
	FunctionReferenceImpl(
		2,
		scanner,
		BTScanner.ScanListener::class.java,
		"onServicesDiscovered",
		"onServicesDiscovered(Landroid/bluetooth/le/ScanResult;Ljava/util/List;)V",
		0
	),
	Function2<ScanResult, List<ParcelUuid>, Unit> {

	override fun invoke(result: ScanResult, serviceIDs: List<ParcelUuid>) {
		val scanner = receiver as BTScanner.ScanListener
		// Results that arrive after scanning has stopped are dropped, and a result that converts
		// to null posts nothing.
		if (!scanner.scanner.isScanning) return

		scanner.toBTScanResult(result, serviceIDs)
			?.let(scanner.scanner.scanResults::postValue)
	}
}
