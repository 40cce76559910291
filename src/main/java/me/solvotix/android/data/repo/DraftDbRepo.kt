/*
 * Forwards draft lookups, saves and deletes to DraftDao, running each call inside
 * withContext(ioContext) so callers on any dispatcher suspend while the database work runs on the
 * injected context.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.database.dao.DraftDao
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.domain.repo.DraftRepo
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DraftDbRepo(
    private val dao: DraftDao,
    private val ioContext: CoroutineContext
) : DraftRepo {

    override suspend fun getDraft(id: Long) = withContext(ioContext) {
        dao.getDraft(id)
    }

    /**
     * The key overload mirrors the id lookup; its return type is inferred from the DAO method.
     */
    override suspend fun getDraft(key: String) = withContext(ioContext) {
        dao.getDraft(key)
    }

    override suspend fun saveDraft(draft: Draft) {
        withContext(ioContext) {
            dao.insertDraft(draft)
        }
    }

    override suspend fun removeDraft(draft: Draft) {
        withContext(ioContext) {
            dao.deleteDraft(draft)
        }
    }

    override suspend fun removeDraft(id: Long) {
        withContext(ioContext) {
            dao.deleteDraft(id)
        }
    }

}
