/*
 * Immutable profile screen state: nickname, avatar URIs, texts, addresses and colour ids, plus
 * optional flags that default to false and a conversationId that defaults to -1.
 */
package me.solvotix.android.presentation.lannerex.userprofile

data class UserProfileViewState constructor(
  val nickname: String,
  val btAvatarUri: String,
  val fullAvatarUri: String,
  val headline: String,
  val message: String,
  val link: String,
  val colorId: Int,
  val btcAddress: String,
  val selletixAddress: String,
  val menaAddress: String,
  val toolBarColor: Int,
  val needExpand: Boolean = false,
  val muted: Boolean = false,
  val conversationId: Long = -1,
  val openBtScreen: Boolean = false,
  val blocked: Boolean = false,
)
