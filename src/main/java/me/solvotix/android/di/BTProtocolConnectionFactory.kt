/*
 * Koin definition that wraps a caller-supplied BTConnection in a BTProtocolConnection, wiring in
 * request fragmentation and parsing, profile and avatar repositories, profile loading, a timeout
 * handler, incoming-message handling, UTC timestamps, Sentry analytics and the UI and IO qualified
 * dependencies. The connection comes from the resolution parameters, so the caller must pass it,
 * for example with parametersOf.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.connection.BTConnection
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.data.bluetooth.protocol.connection.ConnectionTimeoutHandler
import me.solvotix.android.data.bluetooth.protocol.connection.ProfileLoader
import me.solvotix.android.data.bluetooth.protocol.requests.RequestParser
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragmentator
import me.solvotix.android.data.repo.AvatarRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.HandleIncomingBtMessageUseCase
import org.koin.core.definition.Definition

val BTProtocolConnectionFactory: Definition<BTProtocolConnection> =
    { parameters ->
    val connection = parameters.elementAt<BTConnection>(0, BTConnection::class)
    BTProtocolConnection(
        connection,
        get<RequestFragmentator>(),
        get<RequestParser>(),
        get<ProfileRepository>(),
        get<ProfileDataRepo>(),
        get<ProfileLoader>(),
        get<ConnectionTimeoutHandler>(),
        get<AvatarRepo>(),
        get<HandleIncomingBtMessageUseCase>(),
        get(UI),
        get(IO),
        get<GetUTCTimestampUseCase>(),
        get<SentryAnalytics>()
    )
}
