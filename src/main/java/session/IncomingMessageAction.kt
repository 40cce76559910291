/*
 * Turns one parsed incoming text message into a use case input, choosing a reply time and dropping
 * messages from blocked profiles. The time comes from the shared sentDate holder or, when it is
 * empty, from a UTC timestamp fetched on the io dispatcher. The nested action only wraps the UTC
 * timestamp use case, and its result must be numeric.
 */
package session

import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import timber.log.Timber

internal class IncomingMessageAction(
    private val replyId: String,
    private val sentDate: Ref.ObjectRef<Date?>,
    private val holder: OpenFireSessionHolder,
    private val nickname: String,
    private val messageBody: String,
    private val uuid: String
) {

    suspend operator fun invoke() {
        Timber.d("incoming message; replyId: $replyId")

        // Falls back to the current UTC timestamp when the message carries no date
        val replyTime = with(holder) {
            // Date.time gives epoch milliseconds; the fallback is cast to Number and then to Long,
            // so the UTC use case must return a number or this line throws.
            sentDate.element?.time ?: (withContext(io) { UtcTimestampAction(holder).invoke() } as Number).toLong()
        }

        with(holder) {
            Timber.i("onMessageReceived: nickname=$nickname, messageBody=$messageBody, uuid=$uuid, reply date=$replyTime, remoteDate: $replyTime")
            val profile = profileDataRepo.getProfileByNickname(nickname)

            // A profile that is not found (null) still passes, so messages from unknown nicknames
            // are handled; only an explicit blocked flag drops the message.
            if (profile?.blocked == true) {
                return
            }
            val input = HandleIncomingXmppMessageUseCase.Input.TextInput(
                nickname,
                replyTime,
                uuid,
                messageBody,
                replyId
            )
            // Reached only for non-blocked senders, with the same replyTime that was logged above.
            holder.handleIncomingXmppMessageUseCase.execute(input)
        }
    }

    class UtcTimestampAction(private val holder: OpenFireSessionHolder) {

        suspend operator fun invoke() = holder.getUTCTimestampUseCase.execute(Unit)

    }

}
