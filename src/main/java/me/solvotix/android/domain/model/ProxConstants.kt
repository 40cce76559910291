/*
 * Collects fixed integers for fragment requests, activity request codes and input limits.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
object ProxConstants {

    const val FRAGMENT_REQUEST_XMPP_CHAT = 2
    const val FRAGMENT_REQUEST_EDIT_PROFILE = 1

    private const val REQUEST_CODE_OFFSET = 100

    /**
     * Each code is the offset times a distinct factor, for example 100 × 96 = 9600, so the four
     * codes (9600 to 9900) never collide.
     */
    const val REQUEST_CODE_PICK_ATTACHMENTS = REQUEST_CODE_OFFSET * 96
    const val REQUEST_CODE_GALLERY_PERMISSION = REQUEST_CODE_OFFSET * 98
    const val REQUEST_CODE_GALLERY = REQUEST_CODE_OFFSET * 99
    const val REQUEST_CODE_CAMERA = REQUEST_CODE_OFFSET * 97

    const val MIN_SUGGESTION_LENGTH = 2
    const val RESTORE_WORDS_COUNT = 12
}
