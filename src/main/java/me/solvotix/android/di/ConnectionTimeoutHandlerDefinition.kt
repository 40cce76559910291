/*
 * Builds a ConnectionTimeoutHandler from two Timers taken by the same unqualified lookup, so they
 * are distinct objects only if Timer is registered as a factory.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.protocol.connection.ConnectionTimeoutHandler
import org.koin.core.definition.Definition

object ConnectionTimeoutHandlerDefinition {

    val instance: Definition<ConnectionTimeoutHandler> = {
        ConnectionTimeoutHandler(
            get<Timer>(),
            get<Timer>()
        )
    }
}
