/*
 * Suspends while the holder's session-token use case runs with no input, then returns its result
 * as is.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder

internal class GetSessionTokenAction(private val holder: OpenFireSessionHolder) {

    suspend operator fun invoke() = holder.getSessionTokenUseCase.execute(Unit)

}
