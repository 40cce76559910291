/*
 * Supplies the one navigation action from the photo editor back to the edit screen. The directions
 * hold only an action id and no arguments.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.R;

public class PhotoEditorFragmentDirections {

  @NonNull
  public static NavDirections actionPhotoEditorFragmentToEditFragment() {

    return new ActionOnlyNavDirections(R.id.action_photoEditorFragment_to_editFragment);
  }
}
