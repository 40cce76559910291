/*
 * Callback receiving the user shown by an avatar when that avatar is tapped.
 */
package me.solvotix.android.presentation.whosaround.views

import me.solvotix.android.domain.model.User

interface OnAvatarClickListener {
    fun onAvatarClicked(user: User)
}
