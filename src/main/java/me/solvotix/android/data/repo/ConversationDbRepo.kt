/*
 * Implements ConversationRepo as a thin layer over ConversationDao. Each suspend method wraps its
 * single DAO call in withContext(ioContext), so callers may call it from any coroutine and the
 * database work runs on the injected context instead. The two LiveData methods are plain functions
 * that hand back the DAO's LiveData directly, with no context switch. Only createConversation adds
 * logic of its own.
 */
package me.solvotix.android.data.repo

import androidx.lifecycle.LiveData
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.ConversationDao
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.dto.GetOrCreateConversationResponse
import me.solvotix.android.domain.repo.ConversationRepo
import kotlin.coroutines.CoroutineContext

class ConversationDbRepo(
    private val conversationDao: ConversationDao,
    private val ioContext: CoroutineContext,
) : ConversationRepo {
  override suspend fun createConversation(conversation: Conversation): Conversation? {
    return withContext(ioContext) {
      conversationDao.insertConversation(conversation).let { id ->
        if (id == -1L) {
          null
        } else {
          conversation.copy(id = id)
        }
      }
    }
  }

  override suspend fun getOrCreateConversationByNicknameType(nickname: String): GetOrCreateConversationResponse? {
    return withContext(ioContext) {
      conversationDao.getOrCreateConversationByNicknameType(nickname)
    }
  }

  /**
   * Expression body, so the return type is whatever the DAO's deleteConversation returns.
   */
  override suspend fun deleteConversation(conversation: Conversation) = withContext(ioContext) {
    conversationDao.deleteConversation(conversation)
  }

  override suspend fun getConversationById(id: Long): Conversation? = withContext(ioContext) {
    conversationDao.getConversationById(id)
  }

  override suspend fun getConversationByNicknameType(nickname: String): Conversation? {
    return withContext(ioContext) {
      conversationDao.getConversationByNicknameType(nickname)
    }
  }

  override fun getConversationByNicknameTypeLive(nickname: String): LiveData<Conversation?> {
    return conversationDao.getConversationByNicknameTypeLive(nickname)
  }

  override suspend fun getConversationIds(): List<Long> {
    return withContext(ioContext) {
      conversationDao.getConversationIds()
    }
  }

  override suspend fun getConversationIdsByNickname(nickname: String): List<Long> {
    return withContext(ioContext) {
      conversationDao.getConversationIdsByNickname(nickname)
    }
  }

  override fun getConversationViewListLive(): LiveData<List<ConversationView>> {
    return conversationDao.getConversationViewListLive()
  }

  override suspend fun getConversationsByNickname(nickname: String): List<Conversation> {
    return withContext(ioContext) {
      conversationDao.getConversationsByNickname(nickname)
    }
  }

  /**
   * Declared to return Unit, so the withContext result is simply passed through.
   */
  override suspend fun muteConversation(nickname: String, muted: Boolean) {
    return withContext(ioContext) {
      conversationDao.muteConversation(nickname, muted)
    }
  }
}
