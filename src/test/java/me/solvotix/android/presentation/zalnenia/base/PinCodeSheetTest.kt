/*
 * Turns a PIN on and then off from the set-PIN screen, reached through the wallet menu's settings.
 * Each switch change goes through WalletMenu.release, a bare ACTION_UP on the switch, which opens
 * the PIN sheet. WalletMenu.type returns the sheet's title after each six digits, so each title
 * shows which step the sheet is on.
 */
package me.solvotix.android.presentation.zalnenia.base

import androidx.test.ext.junit.runners.AndroidJUnit4
import me.solvotix.android.R
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.zalnenia.WalletMenu
import me.solvotix.android.presentation.zalnenia.ZalHome
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The PIN sheet from the set-PIN switch: a new PIN entered and confirmed, a wrong PIN refused, the right one accepted. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PinCodeSheetTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ZalHome.stop()

    @Test
    fun newPinIsConfirmedAndAWrongPinRefused() {
        val settings = WalletMenu.pick(R.string.my_darxx_settings) as SettingsFragment
        settings.binding!!.textViewSetPinCode.performClick()
        ZalHome.idle()
        val screen = ZalHome.shown as SetPinCodeFragment
        val prefs = GlobalContext.get().get<EncryptedPrefsInteractor>()
        val pinSwitch = screen.binding!!.switchSetPinCode

        WalletMenu.release(pinSwitch)
        val setSheet = WalletMenu.sheet(screen)
        // The first entry only moves the sheet on to confirmation; the mismatched confirmation
        // after it is refused and leaves no PIN stored.
        assertEquals(screen.getString(R.string.confirm_pin), WalletMenu.type(setSheet, "123456"))
        assertEquals(screen.getString(R.string.enter_pin_incorrect), WalletMenu.type(setSheet, "654321"))
        assertEquals("", prefs.getCurrentPinCode())
        WalletMenu.type(setSheet, "123456")
        // A matching confirmation stores the PIN, checks the switch and enables the
        // require-on-start switch.
        assertEquals("123456", prefs.getCurrentPinCode())
        assertTrue(pinSwitch.isChecked)
        assertTrue(screen.binding!!.switchRequirePinOnStart.isEnabled)

        WalletMenu.release(pinSwitch)
        val enterSheet = WalletMenu.sheet(screen)
        // Turning the PIN off asks for the current one: a wrong PIN is refused and the stored one
        // is kept, while the right PIN clears it and unchecks the switch.
        assertEquals(screen.getString(R.string.enter_pin_incorrect), WalletMenu.type(enterSheet, "111111"))
        assertEquals("123456", prefs.getCurrentPinCode())
        WalletMenu.type(enterSheet, "123456")
        assertEquals("", prefs.getCurrentPinCode())
        assertFalse(pinSwitch.isChecked)
    }
}
