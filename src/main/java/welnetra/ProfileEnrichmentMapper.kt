/*
 * Fills Profile list items with stored profile data, looked up by the item's nickname in the given
 * map. Items with no matching entry, and items that are not Profile, are returned unchanged.
 */
package welnetra

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState.Profile

class ProfileEnrichmentMapper(private val profiles: Map<String, ProxProfile>) {
    suspend operator fun invoke(item: SolvotixListItemUiState) = if (item is Profile) {
        val profile = profiles[item.nickname]
        profile?.let {
            // Only id, nickname, full name, description and avatar are replaced; copy keeps every
            // other field of the item.
            item.copy(
                profileId = profile.id,
                nickname = profile.nickname,
                fullName = profile.fullName,
                description = profile.description,
                avatar = profile.toAvatarModel()
            )
        } ?: item
    } else {
        item
    }
}
