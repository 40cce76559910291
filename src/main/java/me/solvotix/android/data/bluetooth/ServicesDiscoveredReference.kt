/*
 * Adapts a scan listener into a two-argument function: while the listener's scanner is scanning,
 * each result plus its service UUIDs is converted and, if non-null, posted to the scanner's scan
 * results.
 */
package me.solvotix.android.data.bluetooth

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

internal class ServicesDiscoveredReference(private val receiver: BTScanner.ScanListener) :
	Function2<ScanResult, List<ParcelUuid>, Unit> {

	override fun invoke(result: ScanResult, serviceIDs: List<ParcelUuid>) {
		val scanner = receiver as BTScanner.ScanListener
		if (!scanner.scanner.isScanning) return

		with(scanner) { result.toBTScanResult(serviceIDs.map(ParcelUuid::getUuid)) }
			?.let(scanner.scanner.scanResults::postValue)
	}
}
