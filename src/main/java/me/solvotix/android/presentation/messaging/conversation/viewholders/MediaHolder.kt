/*
 * Base holder for message rows that show a link preview block under the text. Subclasses call
 * hideMediaViews and later renderMedia. renderMedia picks one link from the message's preview
 * data, fills type, title, description and image, and turns the raw links found in the text into
 * clickable styled spans. It also tints the date, type icon and delivery status views, which come
 * from SelectableViewHolder. Clicks open links, while long clicks go through the weakly held
 * adapter delegate to show a bottom sheet.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import java.lang.ref.WeakReference
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.makeStyledLinks
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.ui.ext.performParentClick
import me.solvotix.android.base.ui.ext.performParentLongClick
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

abstract class MediaHolder(
  itemView: View,
  private val linksExtractor: LinksExtractor,
  private val messageLinkPreviewLoader: MessageLinkPreviewLoader,
  internal val adapterDelegateRef: WeakReference<MessageAdapterDelegate>,
  timeFormatter: MessageTimeFormatter,
) : SelectableViewHolder(itemView, adapterDelegateRef, timeFormatter) {

    /**
     * These lookups run once per holder and are stored as non-null types, so a layout missing any
     * of these ids fails at construction.
     */
    private val descriptionFlow: View = itemView.findViewById(R.id.descriptionFlow)
    private val mediaImage: ImageView = itemView.findViewById(R.id.mediaImage)
    private val mediaType: TextView = itemView.findViewById(R.id.mediaType)
    private val mediaTitle: TextView = itemView.findViewById(R.id.mediaTitle)
    private val mediaDescription: TextView = itemView.findViewById(R.id.mediaDescription)

    /**
     * The description block and the preview image are hidden here until renderMedia runs.
     */
    fun hideMediaViews() {
        descriptionFlow.gone()
        mediaImage.gone()
    }

    fun renderMedia(messageData: MessageWithLinksData) {
        val links = messageData.links
        val context = itemView.context
        // Black stays in effect only when the holder is not incoming and either no link exists or
        // every preview field of the chosen link is empty.
        val initialTextColor = ContextCompat.getColor(context, R.color.black)
        var textColor = initialTextColor

        if (links.isNotEmpty()) {
            // The last link with a preview image wins, otherwise the first link is used
            val firstMediaLink = links.lastOrNull { !it.mediaImageUrl.isNullOrEmpty() } ?: links.first()

            // Inside with, the link's mediaTitle and mediaDescription shadow the holder's views of
            // the same name, so the views must be reached through this@MediaHolder.
            with(firstMediaLink) {
                when {
                    // When title, description and image URL are all empty, the whole block is
                    // hidden and the message text is not restyled.
                    mediaTitle.isNullOrEmpty() &&
                            mediaDescription.isNullOrEmpty() &&
                            mediaImageUrl.isNullOrEmpty() -> {
                        mediaImage.gone()
                        descriptionFlow.gone()
                    }

                    else -> {

                        descriptionFlow.visible()

                        if (mediaLinkType.isNullOrEmpty()) {
                            mediaType.gone()
                        } else {
                            mediaType.text = mediaLinkType
                            mediaType.visible()
                        }

                        if (mediaTitle.isNullOrEmpty()) {
                            this@MediaHolder.mediaTitle.gone()
                        } else {
                            this@MediaHolder.mediaTitle.text = firstMediaLink.mediaTitle
                            this@MediaHolder.mediaTitle.visible()
                        }

                        if (mediaDescription.isNullOrEmpty()) {
                            this@MediaHolder.mediaDescription.gone()
                        } else {
                            this@MediaHolder.mediaDescription.text = firstMediaLink.mediaDescription
                            this@MediaHolder.mediaDescription.visible()
                        }

                        // Links are styled only when a preview block is shown. The extractor works
                        // on the raw text, and its first result also serves as the target of the
                        // preview image.
                        val messageText = messageData.message.text
                        messageText?.let { text ->
                            val rawLinks: List<String> = linksExtractor.getLinks(text)
                            if (rawLinks.isNotEmpty()) {
                                val firstLink = rawLinks.first()
                                this@MediaHolder.messageText?.let { messageTextView ->
                                    messageTextView.makeStyledLinks(messageText,
                                        links = rawLinks,
                                        onClickListener = {
                                            itemView.context.openLink(it)
                                        },
                                        onLongClickListener = {
                                            adapterDelegateRef.get()?.showBottomSheetLinkMessageDialog(it)
                                        },
                                        onViewClick = { view ->
                                            view.performParentClick()
                                        },
                                        onViewLongClick = { view ->
                                            view.performParentLongClick()
                                        },
                                        underlined = true,
                                        typefaceText = Typeface.DEFAULT,
                                        color = when {
                                            // The span color resource depends only on the
                                            // message's incoming flag.
                                            messageData.message.incoming -> R.color.gold
                                            else -> R.color.chat_message_outgoing
                                        }
                                    )
                                }

                                // Returning true consumes the long click, so the plain click
                                // listener below does not also fire.
                                mediaImage.setOnLongClickListener {
                                    adapterDelegateRef.get()?.showBottomSheetLinkMessageDialog(firstLink)
                                    true
                                }
                                mediaImage.setOnClickListener { view ->
                                    view.context.openLink(firstLink)
                                }

                            } else {
                                // With no extractable links, the raw text replaces whatever text
                                // the subclass set, so the trimming and trailing space from
                                // IncomingMediaHolder are lost here.
                                this@MediaHolder.messageText?.text = text
                            }
                        }

                        when {
                            // An image URL makes the image visible before loading, so the loader
                            // draws into a shown view.
                            !mediaImageUrl.isNullOrEmpty() -> {
                                mediaImage.isVisible = true
                                messageLinkPreviewLoader.loadImage(firstMediaLink, mediaImage)
                            }

                            else -> {
                                mediaImage.isVisible = false
                                // Clearing the drawable stops a recycled holder from keeping an
                                // older preview image.
                                mediaImage.setImageDrawable(null)
                            }
                        }

                        // Any shown preview block switches the text color to white.
                        textColor = ContextCompat.getColor(context, R.color.white)
                    }
                }

                // Incoming holders always use white once at least one link exists, even when the
                // preview block is hidden.
                if (this@MediaHolder is IncomingMediaHolder) {
                    textColor = ContextCompat.getColor(context, R.color.white)
                }

                // The chosen color is applied to the date text and used as the tint for the type
                // icon and, if present, the delivery status icon.
                messageDate.setTextColor(textColor)

                ImageViewCompat.setImageTintList(messageType, ColorStateList.valueOf(textColor))
                deliveredStatus?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(textColor))
                }
            }
        } else {
            // With no link data, both preview views are hidden and the colors are left as they
            // were.
            mediaImage.gone()
            descriptionFlow.gone()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
