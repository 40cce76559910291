/*
 * Serializable mutable holder for one link preview's text, image, type and raw link.
 */
package me.solvotix.android.data.linkpreview

import java.io.Serializable

data class Link(var title: String?, var description: String?,
                var url: String?, var imageUrl: String?,
                var linkType: String?, var rawLink: String?) : Serializable
