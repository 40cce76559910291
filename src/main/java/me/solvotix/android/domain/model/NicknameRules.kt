package me.solvotix.android.domain.model

/**
 * Characters a nickname may hold: lower-case latin letters and digits.
 */
object NicknameRules {
    val NICKNAME_ALLOWED_CHARS: CharArray = (('a'..'z') + ('0'..'9')).toCharArray()
}
