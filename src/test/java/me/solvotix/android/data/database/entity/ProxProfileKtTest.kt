package me.solvotix.android.data.database.entity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new version of bob's profile that only changes his bitcoin address is a real update. */
class ProxProfileKtTest {

    @Test
    fun newPaymentAddressAloneIsAnUpdate() {
        val old = ProxProfile(nickname = "bob", version = 1, fullName = "Bob B", btcAddress = "bc1qold", btAvatarUri = "content://bob/avatar")

        assertTrue(old.copy(version = 2, btcAddress = "bc1qnew").isProfileReallyUpdated(old))
        assertFalse(old.copy(version = 2).isProfileReallyUpdated(old))
    }
}
