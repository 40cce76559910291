/*
 * Builds a Link from a fetched page's HTML. The URL picks a LinkType, and Jsoup meta tags supply
 * the title, description and image. Instagram account pages get their picture through
 * InstagramGetUserPictureUseCase instead of og:image. Host, image and type get fallbacks before
 * the Link is returned.
 */
package me.solvotix.android.data.linkpreview

import java.net.URL
import org.jsoup.Jsoup
import me.solvotix.android.domain.usecase.InstagramGetUserPictureUseCase
import me.solvotix.android.domain.usecase.Output

class LinkParser(private val instagramGetUserPicUseCase: InstagramGetUserPictureUseCase) {

	suspend fun fetchInstagramPictureUrl(content: String, url: URL): String? {
		val urlString = url.toString()
		val postId = urlString.split("/").getOrNull(3) ?: return null
		// Takes the digits quoted after X-IG-App-ID in the page; without them no lookup is made.
		val matcher = "\"X-IG-App-ID\":\"(\\d+)\"".toRegex().find(content) ?: return null
		val (_, instagramId) = matcher.groupValues
		val output = instagramGetUserPicUseCase.execute(
				InstagramGetUserPictureUseCase.Input(instagramId, postId))
		return if (output is Output.Success) output.result else null
	}

	suspend fun getLinkData(url: URL, htmlBody: String): Link? {
		var linkType: LinkType
		val urlString = url.toString()
		linkType = when {
			(urlString.contains("youtube.com") || urlString.contains("youtu.be")) -> LinkType.YOUTUBE
			urlString.contains("facebook.com") -> LinkType.FACEBOOK
			"instagram.com/p/.+".toRegex().containsMatchIn(urlString) -> LinkType.INSTAGRAM_POST
			"instagram.com/.+".toRegex().containsMatchIn(urlString) -> LinkType.INSTAGRAM_ACCOUNT
			else -> LinkType.GENERAL
		}
		val linkData = Link("", "", "", "", "", "")
		linkData.url = url.host
		val htmlDocument = Jsoup.parse(htmlBody)
		val headTags = htmlDocument.select("meta")
		linkData.title = htmlDocument.title()
		// Later matching tags overwrite earlier ones, and each image tag on an Instagram account
		// page triggers its own use case call.
		for (metaTag in headTags) {
			if (metaTag.attr("property").equals("og:image", true) || metaTag.attr("name").equals("image", true)) {
				if (linkType == LinkType.INSTAGRAM_ACCOUNT) {
					linkData.imageUrl = fetchInstagramPictureUrl(htmlBody, url)
				} else {
					val imageUrl = metaTag.attr("content")
					linkData.imageUrl = imageUrl.replace("&amp;", "&")
				}
				continue
			}
			if (metaTag.attr("name").equals("description", true) || metaTag.attr("property").equals("og:description", true)) {
				linkData.description = metaTag.attr("content")
				continue
			}
			if (metaTag.attr("name").equals("title", true) || metaTag.attr("property").equals("og:title", true)) {
				linkData.title = metaTag.attr("content")
			}
		}
		linkData.description = linkData.description ?: ""
		linkData.title = linkData.title ?: ""

		linkData.url = linkData.url.let {
			if (it == null)
				""
			else if (it.startsWith("www."))
				it
			else
				"www.$it"
		}

		if (linkData.imageUrl == null) {
			val images = htmlDocument.getElementsByTag("img")
			var imageUrl: String? = if (images.size > 0) images[0].attr("src") else null
			if (imageUrl == null || !imageUrl.startsWith("http")) {
				imageUrl = if (imageUrl == null) null else runCatching { URL(url, imageUrl).toString() }.getOrDefault(url.toString() + imageUrl)
			}
			linkData.imageUrl = imageUrl!!

		}
		linkData.rawLink = url.toString()
		linkData.linkType = linkType.title
		if(linkData.linkType.isNullOrEmpty()){
			linkData.linkType = url.host
		}
		return linkData
	}

	enum class LinkType(val title: String) {
		YOUTUBE("YouTube"),
		FACEBOOK("Facebook"),
		INSTAGRAM_ACCOUNT("Instagram"),
		INSTAGRAM_POST("Instagram"),
		GENERAL("")
	}
}
