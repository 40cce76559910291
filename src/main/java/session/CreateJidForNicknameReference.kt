/*
 * Serves as a plain String-to-EntityBareJid function that delegates every nickname to the holder's
 * createJidForNickname.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import org.jxmpp.jid.EntityBareJid

internal class CreateJidForNicknameReference(
    private val holder: OpenFireSessionHolder
) : (String) -> EntityBareJid {

    override fun invoke(nickname: String): EntityBareJid = holder.createJidForNickname(nickname)

}
