/*
 * Builds link previews for one message. It extracts the links from the text, loads data for each
 * one, attaches every loaded preview and marks the media as ready, then hands the message back to
 * the view model. The whole run holds the view model's messages mutex, so it never overlaps other
 * work guarded by that lock.
 */
package app.conversation

import kotlinx.coroutines.sync.withLock
import me.solvotix.android.base.util.addLinkPrefix
import me.solvotix.android.data.linkpreview.toDomain
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import timber.log.Timber

/**
 * Loads link previews for every link in the message text and stores them with the message.
 */
class GenerateMediaCoroutine(val viewModel: ConversationViewModel,
                             val message: MessageWithLinksData) {
    suspend operator fun invoke() {
        viewModel.messagesMutex.withLock {
            Timber.i("generateMedia for message: ${message.message.id} ${message.message.text}")
            message.message.text?.let {
                val links = viewModel.linksExtractor.getLinks(it)
                if (links.isNotEmpty()) {
                    links.forEach { link ->
                        val preview = viewModel.linkLoader.loadLinkData(link.addLinkPrefix())
                        if (preview != null) {
                            message.links.add(preview.toDomain(message.message.id))
                            message.message.isMediaReady = true
                        }
                    }
                }
            }
            Timber.i("generateMedia message: $message")
            // This is reached even with no text or no previews, so the message is stored either
            // way.
            viewModel.updateMessageMedia(message)
        }
    }
}
