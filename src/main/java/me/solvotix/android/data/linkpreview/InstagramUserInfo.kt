/*
 * Models a JSON response holding a status and data.user with two profile picture URLs. Gson maps
 * the snake_case keys through SerializedName, which kotlinx.serialization ignores.
 */
package me.solvotix.android.data.linkpreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InstagramUserInfo(
    val data: Data,
    val status: String
) {

    @Serializable
    @Keep
    data class Data(
        val user: User
    ) {

        @Serializable
        @Keep
        data class User(
            @SerializedName("profile_pic_url")
            val profilePicUrl: String,
            @SerializedName("profile_pic_url_hd")
            val profilePicUrlHd: String
        )
    }
}
