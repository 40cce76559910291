/*
 * Checks how the session manager follows app visibility. When the app is hidden, the connection
 * state goes to DISCONNECTED. On return, the manager keeps trying while the server is down and
 * reconnects once the server is started again. LiveData writes and observer registration go
 * through onMain, and tearDown stops Koin.
 */
package me.solvotix.android.data.xmpp

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.onMain
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.di.APPLICATION_VISIBLE_LIVEDATA
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The session manager holds the XMPP session while the app is in the foreground, releases it when
 * the app goes to the background, and on return keeps retrying until the server answers again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OpenFireSessionManagerTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun sessionIsReleasedInTheBackgroundAndReconnectedWhenTheServerIsBack() = Prosody("alice" to "tok-a").use { server ->
        val alice = PhoneKoin.start()
        alice.xmppAccount("alice", "tok-a")
        alice.xmppConnected()
        // The cast needs the visibility binding to be a MutableLiveData, which lets the test drive
        // foreground and background.
        val visible = alice.get<LiveData<Boolean>>(APPLICATION_VISIBLE_LIVEDATA) as MutableLiveData
        val state = alice.get<OpenFireSessionHolder>().connectionStateLiveData

        onMain { visible.value = false }
        pump { state.value == OpenFireSessionHolder.ConnectionState.DISCONNECTED }

        // Stopped while the app is hidden, so the attempts on return meet no server.
        server.sh("stop")
        val seen = mutableListOf<OpenFireSessionHolder.ConnectionState>()
        // The observer is attached before visibility flips back, so no state change is missed.
        onMain { state.observeForever { seen += it }; visible.value = true }
        // Passes once a CONNECTING state has been seen and the latest state is DISCONNECTED,
        // meaning at least one attempt failed.
        pump(100) { OpenFireSessionHolder.ConnectionState.CONNECTING in seen && seen.last() == OpenFireSessionHolder.ConnectionState.DISCONNECTED }
        // Restarted with the same account, so the next attempt can log in.
        server.sh("start", "alice:tok-a")
        alice.xmppConnected()
    }
}
