/*
 * Full-screen dialog fragment that inflates FragmentUserPhotoBinding, hands setup of the inflated
 * views to UserPhotoLoader and then UserPhotoToolbarSetup once the view exists, and restores the
 * activity's status bar color from statusBarBackupColor each time its view is destroyed.
 */
package me.solvotix.android.presentation.lannerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.lannerex.UserPhotoLoader
import app.ui.lannerex.UserPhotoToolbarSetup
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentUserPhotoBinding
import org.koin.android.ext.android.get

class UserPhotoFragment : FullScreenDialogFragment<FragmentUserPhotoBinding>() {

  /**
   * Resolved through Koin when the fragment instance is constructed, so a missing definition fails
   * at creation rather than on first use.
   */
  internal val avatarProvider: AvatarProvider = get()

  override fun onDestroyView() {
    super.onDestroyView()
    requireActivity().window.statusBarColor = statusBarBackupColor
  }

  override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserPhotoBinding
    get() = FragmentUserPhotoBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both helpers receive the fragment itself, and the loader is attached before the toolbar
    // setup.
    withBinding(UserPhotoLoader(this))
    withBinding(UserPhotoToolbarSetup(this))
  }

  companion object {
    const val USER_PHOTO = "userPhoto"
    const val USER_NICKNAME = "userNickname"
    const val USER_HEADLINE = "userHeadline"
  }
}
