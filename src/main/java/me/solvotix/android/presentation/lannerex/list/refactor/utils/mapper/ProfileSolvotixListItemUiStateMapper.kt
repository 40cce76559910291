package me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper

import java.text.SimpleDateFormat
import java.util.Locale
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

internal class ProfileSolvotixListItemUiStateMapper() {

    private val timeFormatter by lazy(TimeFormatSupplier)

    operator fun invoke(
        bh: BlindHandshake,
        isSelected: Boolean
    ): SolvotixListItemUiState.Profile {
        // Because we want to show first 4 lines from solvotix even if they all are shorter then 160 chars
        // To do it we have to take a longer description and cut latter to show 4 lines
        // So we have to calculate the length of the first 4 lines (according a new lines in this string)
        val description = bh.description
        // A null or empty description gives no text, length 0 and a hidden description.
        val descriptionPart = if (description.isNullOrEmpty()) {
            Triple(null, 0, false)
        } else {
            val minNumberOfNewLine =
                description.fold(0) { acc, c -> if (c == '\n') acc + 1 else acc }
            // Only with more than 4 newlines (6 or more lines) is the length measured; with 0 to 4
            // newlines it falls back to 160.
            val minLength = if (minNumberOfNewLine > MIN_NUMBER_LINES) {
                var length = 0
                description.split("\n").take(MIN_NUMBER_LINES).forEach { line ->
                    length += line.length
                }

                // plus number of new line symbols
                length + MIN_NUMBER_LINES - 1
            } else {
                MAX_LINE_LENGTH
            }
            Triple(description, minLength, true)
        }

        // An avatar is built only for a non-empty nickname; missing colour values default to 0.
        val profileAvatarModel = if (bh.nickname.isNullOrEmpty()) {
            null
        } else {
            ProfileAvatarModel(
                requireNotNull(bh.nickname),
                bh.userColorPos ?: 0,
                bh.userColorHex ?: 0,
                bh.fullAvatarUri,
                bh.fullAvatarUrl,
                bh.btAvatarUri,
                bh.btAvatarHash
            )
        }

        return SolvotixListItemUiState.Profile(
            id = bh.id,
            profileId = bh.profileId,
            nickname = bh.nickname.orEmpty(),
            fullName = bh.fullName,
            description = descriptionPart.first,
            maxDescriptionLength = descriptionPart.second,
            descriptionVisible = descriptionPart.third,
            avatar = profileAvatarModel,
            foundTimestamp = timeFormatter.format(bh.foundTimestamp),
            notBotType = bh.type != "bot",
            expanded = isSelected
        )
    }

    private object TimeFormatSupplier : Function0<SimpleDateFormat> {
        override fun invoke(): SimpleDateFormat = SimpleDateFormat(
            PROFILE_DATE_TIME_FORMAT,
            Locale.getDefault()
        )
    }

    private companion object {
        const val MAX_LINE_LENGTH = 160
        const val PROFILE_DATE_TIME_FORMAT = "HH:mm"
        const val MIN_NUMBER_LINES = 4
    }
}
