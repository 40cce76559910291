package me.solvotix.android.domain.repo

import me.solvotix.android.data.database.entity.Draft

/**
 * Interface for draft messages database.
 */
interface DraftRepo {

    /**
     * Get Draft message from database by @param id
     *
     * @param id The id of draft to retrieve
     * @returns The Draft message
     */
    suspend fun getDraft(id: Long): Draft?

    /**
     * Get Draft message from database by @param key
     *
     * @param key The key of draft to retrieve
     * @returns The Draft message
     */
    suspend fun getDraft(key: String): Draft?

    /**
     * Insert Draft message to database
     *
     * @param draft The Draft to insert
     */
    suspend fun saveDraft(draft: Draft)

    /**
     * Deleted Draft message from database
     *
     * @param id The Draft id to delete
     */
    suspend fun removeDraft(id: Long)

    /**
     * Deleted Draft message from database
     *
     * @param draft The Draft to delete
     */
    suspend fun removeDraft(draft: Draft)

}
