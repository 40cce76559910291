/*
 * Loads a message's link-preview image into an ImageView with Glide and records the decoded image
 * size. The view height is chosen first from the dimensions stored on LinkData, then from an
 * in-memory per-message cache, otherwise WRAP_CONTENT. When the image arrives, the listener shows
 * it and, if the size is new, writes it to MessageRepo on the io dispatcher and then caches it, so
 * later binds of the same message reuse the height and skip the write. Every access to the cache
 * is synchronized because both the calling thread and io coroutines touch it.
 */
package me.solvotix.android.data.linkpreview

import android.graphics.drawable.Drawable
import android.util.LongSparseArray
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.solvotix.android.base.GlideApp
import me.solvotix.android.domain.model.LinkData
import me.solvotix.android.domain.repo.MessageRepo

import timber.log.Timber

class MessageLinkPreviewLoader(
        private val messageRepo: MessageRepo,
        private val io: CoroutineDispatcher
) {

    /**
     * Decoded preview sizes keyed by message id; an entry is added only after the repo update for
     * that message has run.
     */
    private val mediaPreviewSizes = LongSparseArray<MediaPreviewSize>()

    fun loadImage(linkData: LinkData, mediaImage: ImageView) {
        val mediaImageHeight: Int = when {
            linkData.mediaImageHeight != 0 && linkData.mediaImageWidth != 0 -> {
                Timber.d("Set view sizes from storage " +
                        "(${linkData.mediaImageWidth}x${linkData.mediaImageHeight})")
                linkData.mediaImageHeight
            }
            // The lookup is reached only when the stored width or height is 0, for example a
            // message whose size has not been persisted yet.
            synchronized(mediaPreviewSizes) { mediaPreviewSizes.indexOfKey(linkData.messageId) >= 0 } -> {
                val size = synchronized(mediaPreviewSizes) { mediaPreviewSizes[linkData.messageId] }
                Timber.d("Set view sizes from cache (${size.width}x${size.height})")
                size.height
            }
            else -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Assigning the layout params back, rather than only mutating them, makes the view pick up
        // the new height.
        mediaImage.layoutParams = mediaImage.layoutParams.apply {
            height = mediaImageHeight
        }

        GlideApp.with(mediaImage)
                .load(linkData.mediaImageUrl)
                .addListener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        Timber.e(e, "ImagePreviewLoader onLoadFailed")
                        // Returning true marks the failure as handled, so Glide does not apply its
                        // own failure handling to the target.
                        return true
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        mediaImage.setImageDrawable(resource)
                        val width = resource.intrinsicWidth
                        val height = resource.intrinsicHeight
                        when {
                            // For example, stored 640x480 and a decoded 640x480 need no write,
                            // while stored 0x0 and a decoded 640x480 fall through to the later
                            // checks.
                            linkData.mediaImageWidth == width && linkData.mediaImageHeight == height -> {
                                Timber.d("MediaLink preview sizes is actual, skip updating")
                            }
                            width == 0 || height == 0 -> {
                                Timber.d("MediaLink preview has incorrect sizes, skip updating " +
                                        "(${width}x${height})")
                            }
                            // An existing cache entry means this message's size was already
                            // written during this loader's lifetime.
                            synchronized(mediaPreviewSizes) { mediaPreviewSizes[linkData.messageId] } != null -> {
                                Timber.d("MediaLink recently loaded, skip updating")
                            }
                            else -> {
                                Timber.d("Updating MediaLink preview sizes (${width}x${height})")
                                GlobalScope.launch(io) {
                                    messageRepo.updateMediaLinkPreviewSize(
                                            id = linkData.messageId,
                                            width = width,
                                            height = height
                                    )
                                    synchronized(mediaPreviewSizes) {
                                        mediaPreviewSizes.put(linkData.messageId, MediaPreviewSize(
                                                width = width,
                                                height = height
                                        ))
                                    }
                                }
                            }
                        }
                        // Returning true stops Glide from delivering the resource to the target,
                        // which is why the drawable is set by hand above.
                        return true
                    }
                })
                .into(mediaImage)
    }

    companion object
}
