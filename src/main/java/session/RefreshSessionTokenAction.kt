/*
 * Passes the token from a successful Output to the holder's refresh-session-token use case.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import me.solvotix.android.domain.usecase.Output

internal class RefreshSessionTokenAction(
    private val holder: OpenFireSessionHolder,
    private val tokenOutput: Output<String>
) {

    suspend operator fun invoke() {
        // Precondition: tokenOutput must be Output.Success, since any other Output makes this cast
        // throw a ClassCastException.
        holder.refreshSessionTokenUseCase.execute((tokenOutput as Output.Success<String>).result)
    }

}
