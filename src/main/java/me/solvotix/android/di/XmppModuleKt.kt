/*
 * Registers Koin singletons for the OpenFire session manager, session holder, API and Smack TCP
 * connection configuration.
 */
package me.solvotix.android.di

import me.solvotix.android.data.xmpp.OpenFireApi
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.koin.dsl.module

val xmppModule = module {
    // createdAtStart = false defers each instance until its first request, so none of them is
    // built when Koin starts.
    single<OpenFireSessionManager>(createdAtStart = false) { openFireSessionManagerDefinition(this, it) }
    single<OpenFireSessionHolder>(createdAtStart = false) { openFireSessionHolderDefinition(this, it) }
    single<OpenFireApi>(createdAtStart = false) { OpenFireApiDefinition(this, it) }
    single<XMPPTCPConnectionConfiguration>(createdAtStart = false) { XmppConnectionConfigDefinition(this, it) }
}
