package me.solvotix.android.di

import me.solvotix.android.data.xmpp.OpenFireApi
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.koin.dsl.module

val xmppModule = module {
    // With createdAtStart = false, none of these is built when Koin starts; each is created on
    // first lookup and reused after that.
    single<OpenFireSessionManager>(createdAtStart = false) { OpenFireSessionManagerDefinition.instance(this, it) }
    single<OpenFireSessionHolder>(createdAtStart = false) { OpenFireSessionHolderDefinition.instance(this, it) }
    single<OpenFireApi>(createdAtStart = false) { OpenFireApiDefinition.instance(this, it) }
    single<XMPPTCPConnectionConfiguration>(createdAtStart = false) { XmppConnectionConfigDefinition.instance(this, it) }
}
