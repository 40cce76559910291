/*
 * Supplies the one navigation action from the photo screen to the photo editor. The directions
 * hold only an action id and no arguments.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.R;

public class MyPhotoFragmentDirections {

  @NonNull
  public static NavDirections actionMyPhotoFragmentToPhotoEditorFragment() {

    return new ActionOnlyNavDirections(R.id.action_myPhotoFragment_to_photoEditorFragment);
  }
}
