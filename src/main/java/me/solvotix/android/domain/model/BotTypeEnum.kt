/*
 * Fixed catalogue of three built-in bots. Each entry ties a negative numeric id and a nickname to
 * its avatar and banner drawables, its onboarding title, description and share strings, and its
 * toolbar and share colours. Callers turn a stored id back into an entry through getBotById, which
 * scans the entries in declaration order. Resource ids refer into the app's R class, so removing
 * or renaming a resource fails the build rather than the lookup.
 */
package me.solvotix.android.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import me.solvotix.android.R

@Keep
enum class BotTypeEnum(
    val id: Long,
    val nickname: String,
    @DrawableRes val avatarDrawableId: Int,
    @DrawableRes val bannerDrawableId: Int,
    @StringRes val titleMessageId: Int,
    @StringRes val descriptionMessageId: Int,
    @StringRes val shareMessageId: Int,

    @ColorRes val colorToolbarId: Int,
    @ColorRes val colorElementToolbarId: Int,
    @ColorRes val colorElementShareId: Int
) {
    /**
     * This is the only entry whose toolbar and share elements are black; the other two use white.
     */
    BOT_DARXX(
        id = -1,
        nickname = "darxx",
        avatarDrawableId = R.drawable.ic_bot_darxx_2,
        bannerDrawableId = R.drawable.ic_bot_darxx_banner,
        titleMessageId = R.string.onboarding_welcome_whosaround_bot_darxx_title,
        descriptionMessageId = R.string.onboarding_welcome_whosaround_bot_darxx_description,
        shareMessageId = R.string.onboarding_welcome_whosaround_bot_darxx_share_message,
        colorToolbarId = R.color.color_title_bot_darxx,
        colorElementToolbarId = R.color.black,
        colorElementShareId = R.color.black
    ),
    BOT_XX(
        id = -2L,
        nickname = "xx",
        avatarDrawableId = R.drawable.ic_bot_lannerex,
        bannerDrawableId = R.drawable.ic_bot_lannerex_banner,
        titleMessageId = R.string.onboarding_welcome_whosaround_bot_lannerex_title,
        descriptionMessageId = R.string.onboarding_welcome_whosaround_bot_lannerex_description,
        shareMessageId = R.string.onboarding_welcome_whosaround_bot_lannerex_share_message,
        colorToolbarId = R.color.color_title_bot_xx,
        colorElementToolbarId = R.color.white,
        colorElementShareId = R.color.white
    ),
    BOT_CRYPTO(
        id = -3L,
        nickname = "crypto",
        avatarDrawableId = R.drawable.ic_bot_crypto,
        bannerDrawableId = R.drawable.ic_bot_crypto_banner,
        titleMessageId = R.string.onboarding_welcome_whosaround_bot_crypto_title,
        descriptionMessageId = R.string.onboarding_welcome_whosaround_bot_crypto_description,
        shareMessageId = R.string.onboarding_welcome_whosaround_bot_crypto_share_message,
        colorToolbarId = R.color.color_title_bot_crypto,
        colorElementToolbarId = R.color.white,
        colorElementShareId = R.color.white
    );

    companion object {
        fun getBotById(id: Long): BotTypeEnum{
            // Linear scan over the entries. first throws NoSuchElementException when nothing
            // matches, so an id such as 0 or -4 throws instead of yielding a value. Ids must stay
            // unique, because only the earliest match in declaration order is returned.
            return values().first { it.id == id }
        }
    }
}
