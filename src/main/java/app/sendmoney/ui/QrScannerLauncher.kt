/*
 * Click action that hands off to the fragment to open the QR scanner.
 */
package app.sendmoney.ui

import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment

class QrScannerLauncher(private val fragment: SendMoneyFragment): ()->Unit
{
    override fun invoke()
    {
        fragment.openQrScanner()
    }
}
